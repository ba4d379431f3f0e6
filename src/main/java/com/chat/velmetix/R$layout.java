/*
 * Gives each layout a fixed int identifier, so code can inflate a view or set a screen's content
 * by passing a constant instead of a resource name. Callers read the static fields directly. There
 * are no methods, no mutable state and no required call order. Every field is a compile-time
 * constant, so javac copies the literal number into each class that reads it, and a changed value
 * only reaches callers that are recompiled. The values rise in the same order as the
 * alphabetically listed names, but with gaps, so no value can be derived from its neighbour.
 */
package com.chat.velmetix;

/**
 * Holds constants only: the class is final and its constructor is private, so it can be neither
 * subclassed nor instantiated. Each identifier is a plain int with no resource type attached.
 * Passing one of these where a string, drawable or view identifier is expected still compiles, and
 * the mistake only shows at runtime, when the resource lookup fails or finds something of the
 * wrong kind.
 */
public final class R$layout {
  /**
   * This is the lowest value in the class, 2131558400. Every later field is larger, so a range
   * check for these identifiers needs both this value and the last one as its bounds.
   */
  public static final int _xpopup_adapter_text = 2131558400;

  /**
   * This differs from the field above by exactly one (2131558401 − 2131558400 = 1). Because
   * adjacent identifiers name different layouts, using one constant in place of the other raises
   * no error and simply inflates the other layout.
   */
  public static final int _xpopup_adapter_text_match = 2131558401;

  public static final int _xpopup_attach_impl_list = 2131558402;

  public static final int _xpopup_attach_popup_view = 2131558403;

  public static final int _xpopup_bottom_impl_list = 2131558404;

  public static final int _xpopup_bottom_popup_view = 2131558405;

  public static final int _xpopup_bubble_attach_popup_view = 2131558406;

  public static final int _xpopup_center_impl_confirm = 2131558407;

  public static final int _xpopup_center_impl_list = 2131558408;

  public static final int _xpopup_center_impl_loading = 2131558409;

  public static final int _xpopup_center_popup_view = 2131558410;

  public static final int _xpopup_divider = 2131558411;

  public static final int _xpopup_drawer_popup_view = 2131558412;

  public static final int _xpopup_fullscreen_popup_view = 2131558413;

  public static final int _xpopup_image_viewer_popup_view = 2131558414;

  public static final int _xpopup_partshadow_popup_view = 2131558415;

  public static final int _xpopup_position_popup_view = 2131558416;

  /**
   * The numbers keep rising across the change of name prefix: 2131558416 on the line above, then
   * 2131558417 here. Order follows the full name, not the group a name seems to belong to.
   */
  public static final int abc_action_bar_title_item = 2131558417;

  public static final int abc_action_bar_up_container = 2131558418;

  public static final int abc_action_menu_item_layout = 2131558419;

  public static final int abc_action_menu_layout = 2131558420;

  public static final int abc_action_mode_bar = 2131558421;

  public static final int abc_action_mode_close_item_material = 2131558422;

  public static final int abc_activity_chooser_view = 2131558423;

  public static final int abc_activity_chooser_view_list_item = 2131558424;

  public static final int abc_alert_dialog_button_bar_material = 2131558425;

  public static final int abc_alert_dialog_material = 2131558426;

  public static final int abc_alert_dialog_title_material = 2131558427;

  public static final int abc_cascading_menu_item_layout = 2131558428;

  public static final int abc_dialog_title_material = 2131558429;

  public static final int abc_expanded_menu_layout = 2131558430;

  public static final int abc_list_menu_item_checkbox = 2131558431;

  public static final int abc_list_menu_item_icon = 2131558432;

  public static final int abc_list_menu_item_layout = 2131558433;

  public static final int abc_list_menu_item_radio = 2131558434;

  public static final int abc_popup_menu_header_item_layout = 2131558435;

  public static final int abc_popup_menu_item_layout = 2131558436;

  public static final int abc_screen_content_include = 2131558437;

  public static final int abc_screen_simple = 2131558438;

  public static final int abc_screen_simple_overlay_action_mode = 2131558439;

  public static final int abc_screen_toolbar = 2131558440;

  public static final int abc_search_dropdown_item_icons_2line = 2131558441;

  public static final int abc_search_view = 2131558442;

  public static final int abc_select_dialog_material = 2131558443;

  public static final int abc_tooltip = 2131558444;

  /**
   * This is the first gap in the sequence. The previous field is 2131558444 and this one is
   * 2131558449, a step of five. Code that walks the identifiers by adding one to the last value
   * would land on numbers that no field here declares.
   */
  public static final int act_bill_detail = 2131558449;

  public static final int act_cut_img_layout = 2131558461;

  public static final int act_envelop_recoders = 2131558466;

  public static final int act_group_send_envelope = 2131558473;

  public static final int act_media_mixed_msg = 2131558481;

  public static final int act_new_version_layout = 2131558486;

  public static final int act_pay_pwd = 2131558487;

  public static final int act_red_envelop_detail = 2131558491;

  /**
   * Values in this run are far apart: 2131558491 above, 2131558503 here and 2131558515 below,
   * steps of twelve each. The spacing carries no meaning a caller can rely on.
   */
  public static final int act_single_send_envelop = 2131558503;

  public static final int act_wallet = 2131558515;

  public static final int act_webvieiw_layout = 2131558518;

  public static final int all_msg_reactions_popup_view = 2131558520;

  public static final int auth_dialog_layout = 2131558521;

  public static final int brvah_quick_view_load_more = 2131558522;

  public static final int chat_content_format_err_layout = 2131558525;

  /**
   * These fields are static final ints, so they can serve as case labels in a switch. An adapter
   * can branch on a view-type int equal to one of these identifiers. Each field in the class holds
   * a distinct value, so no two case labels here would collide.
   */
  public static final int chat_item_base_layout = 2131558526;

  /**
   * This sits ten above the base chat item (2131558536 − 2131558526 = 10), even though no field
   * between them is declared in this class. Neither value can be reached from the other by
   * arithmetic.
   */
  public static final int chat_item_red_envelope = 2131558536;

  public static final int chat_panel_emotion_layout = 2131558545;

  public static final int chat_signal_decrypt_err_layout = 2131558546;

  public static final int chat_system_layout = 2131558547;

  public static final int chat_typing_layout = 2131558549;

  public static final int chat_unknown_msg = 2131558550;

  public static final int common_used_emoji_footer_layout = 2131558556;

  public static final int common_used_emoji_header_layout = 2131558557;

  public static final int crop_image_activity = 2131558558;

  public static final int crop_image_view = 2131558559;

  public static final int custom_dialog = 2131558560;

  public static final int custom_image_viewer_popup = 2131558561;

  public static final int design_bottom_navigation_item = 2131558563;

  public static final int design_bottom_sheet_dialog = 2131558564;

  public static final int design_layout_snackbar = 2131558565;

  public static final int design_layout_snackbar_include = 2131558566;

  public static final int design_layout_tab_icon = 2131558567;

  public static final int design_layout_tab_text = 2131558568;

  public static final int design_menu_item_action_area = 2131558569;

  public static final int design_navigation_item = 2131558570;

  public static final int design_navigation_item_header = 2131558571;

  public static final int design_navigation_item_separator = 2131558572;

  public static final int design_navigation_item_subheader = 2131558573;

  public static final int design_navigation_menu = 2131558574;

  public static final int design_navigation_menu_item = 2131558575;

  public static final int design_text_input_end_icon = 2131558576;

  public static final int design_text_input_start_icon = 2131558577;

  public static final int dialog_attach_list = 2131558578;

  public static final int dialog_captcha = 2131558579;

  public static final int dialog_webview = 2131558580;

  /**
   * This starts another prefix group at 2131558581, directly after 2131558580 above. Contiguity
   * appears and disappears throughout the class, so each constant must be referenced by name.
   */
  public static final int exo_list_divider = 2131558581;

  public static final int exo_player_control_view = 2131558582;

  public static final int exo_player_view = 2131558583;

  public static final int exo_styled_player_control_ffwd_button = 2131558584;

  public static final int exo_styled_player_control_rewind_button = 2131558585;

  public static final int exo_styled_player_control_view = 2131558586;

  public static final int exo_styled_player_view = 2131558587;

  public static final int exo_styled_settings_list = 2131558588;

  public static final int exo_styled_settings_list_item = 2131558589;

  public static final int exo_styled_sub_settings_list_item = 2131558590;

  public static final int exo_track_selection_dialog = 2131558591;

  public static final int frag_emoji_layout = 2131558594;

  public static final int fragment_bill = 2131558597;

  public static final int fragment_envelope_recoders = 2131558598;

  public static final int fragment_group_send_envelop = 2131558599;

  public static final int ime_base_split_test_activity = 2131558600;

  public static final int ime_secondary_split_test_activity = 2131558601;

  public static final int input_method_extract_view = 2131558602;

  /**
   * This and the next field are consecutive (2131558607, 2131558608). The field after them jumps
   * to 2131558623, a gap of fifteen.
   */
  public static final int item_bill_header = 2131558607;

  public static final int item_bill_item = 2131558608;

  public static final int item_detail_claimed = 2131558623;

  public static final int item_emoji_layout = 2131558624;

  public static final int item_emoji_text_layout = 2131558625;

  public static final int item_empty_layout = 2131558626;

  public static final int item_grid_keyboard = 2131558632;

  public static final int item_grid_keyboard_delete = 2131558633;

  public static final int item_grid_keyboard_empty = 2131558634;

  public static final int item_list_attach_dialog = 2131558638;

  public static final int item_msg_reaction_popup = 2131558642;

  public static final int item_msg_reactions_user_layout = 2131558643;

  public static final int item_num_pwd = 2131558646;

  public static final int item_pop_media_mixed = 2131558649;

  public static final int item_red_envelop_open = 2131558650;

  public static final int item_screen_layout = 2131558653;

  public static final int item_search_layout = 2131558655;

  public static final int item_sticker_layout = 2131558660;

  public static final int layout_common_dialog = 2131558661;

  public static final int layout_empty_view = 2131558662;

  public static final int layout_input_dialog = 2131558663;

  public static final int layout_slider_captcha = 2131558666;

  /**
   * This name sorts before the material_ names because the character 3 comes before the letter a.
   * That is why 2131558667 here is lower than 2131558672 a few fields down.
   */
  public static final int m3_alert_dialog = 2131558667;

  public static final int m3_alert_dialog_actions = 2131558668;

  public static final int m3_alert_dialog_title = 2131558669;

  public static final int m3_auto_complete_simple_item = 2131558670;

  public static final int m3_side_sheet_dialog = 2131558671;

  public static final int material_chip_input_combo = 2131558672;

  public static final int material_clock_display = 2131558673;

  public static final int material_clock_display_divider = 2131558674;

  public static final int material_clock_period_toggle = 2131558675;

  public static final int material_clock_period_toggle_land = 2131558676;

  public static final int material_clockface_textview = 2131558677;

  public static final int material_clockface_view = 2131558678;

  public static final int material_radial_view_group = 2131558679;

  public static final int material_textinput_timepicker = 2131558680;

  public static final int material_time_chip = 2131558681;

  public static final int material_time_input = 2131558682;

  public static final int material_timepicker = 2131558683;

  public static final int material_timepicker_dialog = 2131558684;

  public static final int material_timepicker_textinput_display = 2131558685;

  /**
   * This name looks much like the m3 alert dialog field but holds a separate value, 2131558686
   * against 2131558667, nineteen apart. Mixing the two up selects a different layout without any
   * compile error.
   */
  public static final int mtrl_alert_dialog = 2131558686;

  public static final int mtrl_alert_dialog_actions = 2131558687;

  public static final int mtrl_alert_dialog_title = 2131558688;

  public static final int mtrl_alert_select_dialog_item = 2131558689;

  public static final int mtrl_alert_select_dialog_multichoice = 2131558690;

  public static final int mtrl_alert_select_dialog_singlechoice = 2131558691;

  public static final int mtrl_auto_complete_simple_item = 2131558692;

  public static final int mtrl_calendar_day = 2131558693;

  public static final int mtrl_calendar_day_of_week = 2131558694;

  public static final int mtrl_calendar_days_of_week = 2131558695;

  public static final int mtrl_calendar_horizontal = 2131558696;

  public static final int mtrl_calendar_month = 2131558697;

  public static final int mtrl_calendar_month_labeled = 2131558698;

  public static final int mtrl_calendar_month_navigation = 2131558699;

  public static final int mtrl_calendar_months = 2131558700;

  public static final int mtrl_calendar_vertical = 2131558701;

  public static final int mtrl_calendar_year = 2131558702;

  public static final int mtrl_layout_snackbar = 2131558703;

  public static final int mtrl_layout_snackbar_include = 2131558704;

  public static final int mtrl_navigation_rail_item = 2131558705;

  public static final int mtrl_picker_actions = 2131558706;

  public static final int mtrl_picker_dialog = 2131558707;

  public static final int mtrl_picker_fullscreen = 2131558708;

  public static final int mtrl_picker_header_dialog = 2131558709;

  public static final int mtrl_picker_header_fullscreen = 2131558710;

  public static final int mtrl_picker_header_selection_text = 2131558711;

  public static final int mtrl_picker_header_title_text = 2131558712;

  public static final int mtrl_picker_header_toggle = 2131558713;

  public static final int mtrl_picker_text_input_date = 2131558714;

  public static final int mtrl_picker_text_input_date_range = 2131558715;

  public static final int mtrl_search_bar = 2131558716;

  public static final int mtrl_search_view = 2131558717;

  public static final int notification_action = 2131558719;

  public static final int notification_action_tombstone = 2131558720;

  public static final int notification_media_action = 2131558721;

  public static final int notification_media_cancel_action = 2131558722;

  public static final int notification_template_big_media = 2131558723;

  public static final int notification_template_big_media_custom = 2131558724;

  public static final int notification_template_big_media_narrow = 2131558725;

  public static final int notification_template_big_media_narrow_custom = 2131558726;

  public static final int notification_template_custom_big = 2131558727;

  public static final int notification_template_icon_group = 2131558728;

  public static final int notification_template_lines_media = 2131558729;

  public static final int notification_template_media = 2131558730;

  public static final int notification_template_media_custom = 2131558731;

  public static final int notification_template_part_chronometer = 2131558732;

  public static final int notification_template_part_time = 2131558733;

  /**
   * After the notification group ends at 2131558733, the next value is 2131558739, a step of six.
   */
  public static final int pop_media_mixed_msg = 2131558739;

  public static final int pop_pay_pwd = 2131558741;

  public static final int pop_red_envelope = 2131558742;

  /**
   * The ps_ fields run from 2131558744 to 2131558766 with a step of one each. That gives 23 values
   * for the 23 fields declared with that prefix.
   */
  public static final int ps_activity_container = 2131558744;

  public static final int ps_album_folder_item = 2131558745;

  public static final int ps_alert_dialog = 2131558746;

  public static final int ps_bottom_nav_bar = 2131558747;

  public static final int ps_common_dialog = 2131558748;

  public static final int ps_complete_selected_layout = 2131558749;

  public static final int ps_custom_preview_image = 2131558750;

  public static final int ps_custom_preview_video = 2131558751;

  public static final int ps_dialog_camera_selected = 2131558752;

  public static final int ps_empty = 2131558753;

  public static final int ps_fragment_preview = 2131558754;

  public static final int ps_fragment_selector = 2131558755;

  public static final int ps_item_grid_audio = 2131558756;

  public static final int ps_item_grid_camera = 2131558757;

  public static final int ps_item_grid_image = 2131558758;

  public static final int ps_item_grid_video = 2131558759;

  public static final int ps_preview_audio = 2131558760;

  public static final int ps_preview_gallery_item = 2131558761;

  public static final int ps_preview_image = 2131558762;

  public static final int ps_preview_video = 2131558763;

  public static final int ps_remind_dialog = 2131558764;

  public static final int ps_title_bar = 2131558765;

  public static final int ps_window_folder = 2131558766;

  public static final int select_dialog_item_material = 2131558767;

  public static final int select_dialog_multichoice_material = 2131558768;

  public static final int select_dialog_singlechoice_material = 2131558769;

  /**
   * These two are adjacent (2131558770, 2131558771). The footer name sorts before the header name,
   * so the footer has the lower value.
   */
  public static final int srl_classics_footer = 2131558770;

  public static final int srl_classics_header = 2131558771;

  public static final int support_simple_spinner_dropdown_item = 2131558772;

  /**
   * This jumps 23 above the previous field (2131558795 − 2131558772 = 23), the widest step between
   * neighbours in the class.
   */
  public static final int view_emoji_panel = 2131558795;

  public static final int view_keyboard = 2131558796;

  public static final int view_pay_edit = 2131558797;

  public static final int window_global_find = 2131558798;

  public static final int window_resize_shared_web = 2131558799;

  public static final int window_resize_web = 2131558800;

  /**
   * This is three above the last window_ field (2131558803 − 2131558800 = 3). The wk_ fields that
   * follow it run consecutively up to 2131558809.
   */
  public static final int wk_msg_status_layout = 2131558803;

  public static final int wk_num_pwd_dialog_layout = 2131558804;

  public static final int wk_num_pwd_input_layout = 2131558805;

  public static final int wk_pwd_view_layout = 2131558806;

  public static final int wk_swipeback_layout = 2131558807;

  public static final int wk_title_bar_layout = 2131558808;

  public static final int wk_toast_layout = 2131558809;

  /**
   * Because every field is inlined into its readers, editing a value here without rebuilding the
   * classes that read it leaves those classes holding the old number.
   */
  public static final int x_recycler_view_item = 2131558810;

  /**
   * This is the highest value in the class, 2131558811. From 2131558400 to here the range covers
   * 412 integers, but the class declares 244 fields, so most numbers in the range match no field.
   */
  public static final int x_recycler_view_load_more = 2131558811;

  /**
   * A private constructor, together with the final class, stops any code outside this class from
   * creating an instance with new. All access goes through the static fields.
   */
  private R$layout() {}
}
