/*
 * Integer id constants; LevelListAdapter passes download_full_free to setText(int), where it
 * serves as a string resource id. Constants with an initializer are compile-time constants, so
 * Java copies their values into each class that reads them, and those classes must be recompiled
 * if a value changes. The blank finals get their values in the static block instead, so callers
 * read them from this class at run time.
 */
package com.cyrerex.journey;

public final class ResourceIds {
	public static final int app_name_journey;
	public static final int earth;

	public static final int download_full_free;
	public static final int jupiter;
	public static final int mars;
	public static final int mercury;
	public static final int moon;
	public static final int more_planets_in_full = 2131165350;
	public static final int neptune;
	public static final int only_with_ksl;
	public static final int pluto;
	public static final int saturn;
	public static final int uranus;
	public static final int venus;

	public static final int status_bar_notification_info_overflow = 2131165451;
	public static final int abc_action_bar_home_description = 2131165184;
	public static final int abc_action_bar_up_description = 2131165185;
	public static final int abc_action_menu_overflow_description = 2131165186;
	public static final int abc_action_mode_done = 2131165187;
	public static final int abc_activity_chooser_view_see_all = 2131165188;
	public static final int abc_activitychooserview_choose_application = 2131165189;
	public static final int abc_searchview_description_clear = 2131165190;
	public static final int abc_searchview_description_query = 2131165191;
	public static final int abc_searchview_description_search = 2131165192;
	public static final int abc_searchview_description_submit = 2131165193;
	public static final int abc_searchview_description_voice = 2131165194;
	public static final int abc_shareactionprovider_share_with = 2131165195;
	public static final int abc_shareactionprovider_share_with_application = 2131165196;

	public static final int adv_1 = 2131165231;
    public static final int adv_2 = 2131165232;
	
	public static final int abc_action_bar_home_description_format = 2131165399;
	public static final int abc_action_bar_home_subtitle_description_format = 2131165400;
	public static final int abc_search_hint = 2131165401;
	public static final int abc_toolbar_collapse_description = 2131165402;

    public static final int ga_trackingId = 2131165419;

    static {
        app_name_journey = 2131165234;
        download_full_free = 2131165332;
        earth = 2131165334;
        jupiter = 2131165341;
        mars = 2131165347;
        mercury = 2131165348;
        moon = 2131165349;
        neptune = 2131165351;
        only_with_ksl = 2131165357;
        pluto = 2131165370;
        saturn = 2131165376;
        uranus = 2131165391;
        venus = 2131165392;
    }
}
