/*
 * Integer identifiers for drawables, held as public static final int fields. Fields that get their
 * value in the declaration are compile-time constants, so Java copies the number into every class
 * that reads them. The rest are blank finals set in the static block and read from this class at
 * run time. A new constant value therefore reaches its users only once they are rebuilt, while a
 * new blank-final value does not need that. No two fields share a value.
 */
package com.cyrerex.journey;

public final class DrawableIds
{
  /**
   * From here through abc_textfield_search_material each value is one more than the one before,
   * from 2130837504 up to 2130837562.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;
  public static final int abc_btn_borderless_material = 2130837505;
  public static final int abc_btn_check_material = 2130837506;
  public static final int abc_btn_check_to_on_mtrl_000 = 2130837507;
  public static final int abc_btn_check_to_on_mtrl_015 = 2130837508;
  public static final int abc_btn_default_mtrl_shape = 2130837509;
  public static final int abc_btn_radio_material = 2130837510;
  public static final int abc_btn_radio_to_on_mtrl_000 = 2130837511;
  public static final int abc_btn_radio_to_on_mtrl_015 = 2130837512;
  public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837513;
  public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837514;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837515;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837516;
  public static final int abc_cab_background_internal_bg = 2130837517;
  public static final int abc_cab_background_top_material = 2130837518;
  public static final int abc_cab_background_top_mtrl_alpha = 2130837519;
  public static final int abc_dialog_material_background_dark = 2130837520;
  public static final int abc_dialog_material_background_light = 2130837521;
  public static final int abc_edit_text_material = 2130837522;
  public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837523;
  public static final int abc_ic_clear_mtrl_alpha = 2130837524;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837525;
  public static final int abc_ic_go_search_api_mtrl_alpha = 2130837526;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837527;
  public static final int abc_ic_menu_cut_mtrl_alpha = 2130837528;
  public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837529;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837530;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837531;
  public static final int abc_ic_menu_share_mtrl_alpha = 2130837532;
  public static final int abc_ic_search_api_mtrl_alpha = 2130837533;
  public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837534;
  public static final int abc_item_background_holo_dark = 2130837535;
  public static final int abc_item_background_holo_light = 2130837536;
  public static final int abc_list_divider_mtrl_alpha = 2130837537;
  public static final int abc_list_focused_holo = 2130837538;
  public static final int abc_list_longpressed_holo = 2130837539;
  public static final int abc_list_pressed_holo_dark = 2130837540;
  public static final int abc_list_pressed_holo_light = 2130837541;
  public static final int abc_list_selector_background_transition_holo_dark = 2130837542;
  public static final int abc_list_selector_background_transition_holo_light = 2130837543;
  public static final int abc_list_selector_disabled_holo_dark = 2130837544;
  public static final int abc_list_selector_disabled_holo_light = 2130837545;
  public static final int abc_list_selector_holo_dark = 2130837546;
  public static final int abc_list_selector_holo_light = 2130837547;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837548;
  public static final int abc_popup_background_mtrl_mult = 2130837549;
  public static final int abc_ratingbar_full_material = 2130837550;
  public static final int abc_spinner_mtrl_am_alpha = 2130837551;
  public static final int abc_spinner_textfield_background_material = 2130837552;
  public static final int abc_switch_thumb_material = 2130837553;
  public static final int abc_switch_track_mtrl_alpha = 2130837554;
  public static final int abc_tab_indicator_material = 2130837555;
  public static final int abc_tab_indicator_mtrl_alpha = 2130837556;
  public static final int abc_text_cursor_mtrl_alpha = 2130837557;
  public static final int abc_textfield_activated_mtrl_alpha = 2130837558;
  public static final int abc_textfield_default_mtrl_alpha = 2130837559;
  public static final int abc_textfield_search_activated_mtrl_alpha = 2130837560;
  public static final int abc_textfield_search_default_mtrl_alpha = 2130837561;
  public static final int abc_textfield_search_material = 2130837562;
  /**
   * This field is declared without a value, so it is a blank final. Java requires the static block
   * to assign it exactly once. It is not a constant expression, so it cannot serve as a switch
   * case label or an annotation value.
   */
  public static final int amazon_store;
  /**
   * Past the first run the values are no longer consecutive. Blank and initialised fields are
   * mixed here in name order.
   */
  public static final int google_play = 2130837607;
  public static final int ic_amazon;
  public static final int ic_chrome = 2130837616;
  public static final int ic_facebook = 2130837619;
  public static final int ic_gplay = 2130837626;
  public static final int ic_gplus = 2130837627;
  public static final int ic_journey_launcher;
  public static final int ic_samsung;
  public static final int ic_twitter = 2130837642;
  public static final int list_selector;
  public static final int logo = 2130837646;
  public static final int logo_start = 2130837647;
  /**
   * Its value, 2130837662, is above the values assigned in the static block, so values do not rise
   * in declaration order.
   */
  public static final int notification_template_icon_bg = 2130837662;
  public static final int samsung_apps;
  public static final int sun;

  static {
    // Assigns the seven blank finals, one line each. Dropping a line here, or assigning a field a
    // second time, stops the class compiling.
    amazon_store = 2130837564;
    ic_amazon = 2130837613;
    ic_journey_launcher = 2130837629;
    ic_samsung = 2130837638;
    list_selector = 2130837645;
    samsung_apps = 2130837652;
    // After this last assignment all seven blank finals hold values that differ from every
    // initialised field.
    sun = 2130837657;
  }
}
