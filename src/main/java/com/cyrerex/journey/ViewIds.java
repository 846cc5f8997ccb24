/*
 * Integer identifiers for views, held as public static final int fields declared in name order, so
 * their values are not in order. Fields with a value in the declaration are compile-time constants
 * that Java copies into every class that reads them. The 22 fields without one are blank finals
 * filled by the static block and read from this class at run time. Because they are not constants,
 * they cannot appear in switch case labels or annotation values.
 */
package com.cyrerex.journey;

public final class ViewIds
{
  /**
   * First of the blank finals. Like the others declared without a value, it has no value until the
   * static block runs, and it must be assigned there exactly once.
   */
  public static final int about;
  /**
   * Being initialised here makes this a constant: a class that reads it keeps the number
   * 2131624131 itself, so a new value here reaches that class only once it is rebuilt.
   */
  public static final int action0 = 2131624131;
  public static final int action_bar = 2131624005;
  /**
   * The smallest value in the class, 2131623936. The largest is end_padder at 2131624142.
   */
  public static final int action_bar_activity_content = 2131623936;
  public static final int action_bar_container = 2131624004;
  public static final int action_bar_root = 2131624000;
  public static final int action_bar_spinner = 2131623937;
  public static final int action_bar_subtitle = 2131623977;
  public static final int action_bar_title = 2131623976;
  public static final int action_context_bar = 2131624006;
  public static final int action_divider = 2131624135;
  public static final int action_menu_divider = 2131623938;
  public static final int action_menu_presenter = 2131623939;
  public static final int action_mode_bar = 2131624002;
  public static final int action_mode_bar_stub = 2131624001;
  public static final int action_mode_close_button = 2131623978;
  public static final int activity_chooser_view_content = 2131623979;
  public static final int alertTitle = 2131623989;
  public static final int always = 2131623963;
  public static final int beginning = 2131623958;
  public static final int bottom;
  public static final int buttonPanel = 2131623995;
  public static final int cancel_action = 2131624132;
  public static final int checkbox = 2131623997;
  public static final int chronometer = 2131624138;
  public static final int collapseActionView = 2131623964;
  public static final int contentPanel = 2131623990;
  public static final int control = 2131624118;
  public static final int cover;
  public static final int custom = 2131623994;
  public static final int customPanel = 2131623993;
  public static final int decor_content_parent = 2131624003;
  public static final int default_activity_button = 2131623982;
  public static final int dialog = 2131623968;
  public static final int disableHome = 2131623951;
  public static final int distance;
  public static final int distanceHolder;
  public static final int dropdown = 2131623969;
  public static final int edit_query = 2131624007;
  public static final int end = 2131623959;
  public static final int end_padder = 2131624142;
  public static final int expand_activities_button = 2131623980;
  public static final int expanded_menu = 2131623996;
  public static final int facebook;
  public static final int gameSurfaceView;
  public static final int gplay;
  public static final int gplus;
  public static final int home = 2131623940;
  public static final int homeAsUp = 2131623952;
  public static final int icon = 2131623984;
  public static final int ifRoom = 2131623965;
  public static final int image = 2131623981;
  public static final int img;
  public static final int img_1;
  public static final int img_2;
  public static final int info = 2131624141;
  public static final int journey;
  public static final int label;
  public static final int launcher;
  public static final int line1 = 2131624136;
  public static final int line3 = 2131624140;
  public static final int linkImg;
  public static final int list;
  public static final int listMode = 2131623948;
  /**
   * Not the same field as list, a blank final set to 2131624111; this one is 2131623983.
   */
  public static final int list_item = 2131623983;
  /**
   * Shares its name with DrawableIds.logo but holds a different value: 2131624112 here against
   * 2130837646 there.
   */
  public static final int logo;
  public static final int media_actions = 2131624134;
  public static final int middle = 2131623960;
  public static final int multiply = 2131623971;
  public static final int never = 2131623966;
  public static final int none = 2131623953;
  public static final int normal = 2131623949;
  public static final int parentPanel = 2131623986;
  public static final int play;
  public static final int progress_circular = 2131623941;
  public static final int progress_horizontal = 2131623942;
  public static final int radio = 2131623999;
  public static final int screen = 2131623972;
  public static final int scrollView = 2131623991;
  public static final int search_badge = 2131624009;
  public static final int search_bar = 2131624008;
  public static final int search_button = 2131624010;
  public static final int search_close_btn = 2131624015;
  public static final int search_edit_frame = 2131624011;
  public static final int search_go_btn = 2131624017;
  public static final int search_mag_icon = 2131624012;
  public static final int search_plate = 2131624013;
  public static final int search_src_text = 2131624014;
  public static final int search_voice_btn = 2131624018;
  public static final int select_dialog_listview = 2131624019;
  public static final int shortcut = 2131623998;
  public static final int showCustom = 2131623954;
  public static final int showHome = 2131623955;
  public static final int showTitle = 2131623956;
  public static final int site;
  public static final int split_action_bar = 2131623946;
  public static final int src_atop = 2131623973;
  public static final int src_in = 2131623974;
  public static final int src_over = 2131623975;
  public static final int status_bar_latest_event_content = 2131624133;
  public static final int submit_area = 2131624016;
  public static final int tabMode = 2131623950;
  /**
   * Distinct from text2, which is the constant 2131624139, while this field is set to 2131624020
   * in the static block.
   */
  public static final int text;
  public static final int text2 = 2131624139;
  public static final int textSpacerNoButtons = 2131623992;
  public static final int time = 2131624137;
  public static final int title = 2131623985;
  public static final int title_template = 2131623988;
  public static final int topPanel = 2131623987;
  public static final int twitter;
  public static final int up = 2131623947;
  public static final int useLogo = 2131623957;
  public static final int withText = 2131623967;
  public static final int wrap_content = 2131623970;

  static {
    // Assigns all 22 blank finals in name order. Leaving any of them out, or assigning one twice,
    // stops the class compiling.
    about = 2131624081;
    bottom = 2131624078;
    cover = 2131624119;
    distance = 2131624117;
    distanceHolder = 2131624116;
    facebook = 2131624025;
    gameSurfaceView = 2131624074;
    gplay = 2131624026;
    gplus = 2131624023;
    img = 2131624115;
    img_1 = 2131624076;
    img_2 = 2131624077;
    journey = 2131624075;
    label = 2131624114;
    launcher = 2131624079;
    linkImg = 2131624080;
    list = 2131624111;
    logo = 2131624112;
    play = 2131624082;
    site = 2131624022;
    text = 2131624020;
    // Last of the 22 assignments: once the block ends, every field of the class holds its value.
    twitter = 2131624024;
  }
}
