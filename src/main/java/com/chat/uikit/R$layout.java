/*
 * Maps each layout name listed here to the integer ID that Android resource calls such as
 * setContentView or LayoutInflater.inflate take in place of a file name. Every member is a public
 * static final int set from a hexadecimal literal, so the class holds only constants and has no
 * behaviour and no mutable state. All values share the high half 0x7f0d, and their low 16 bits
 * rise as the names run in sorted order, from 0x7f0d0000 at the top to 0x7f0d019b at the bottom.
 * Callers read the fields by name, and no call order or instance is needed.
 */
package com.chat.uikit;

/**
 * Declared final with a private constructor, so it can be neither subclassed nor instantiated, and
 * fields are reached only as static references such as R$layout.act_chat_layout. Each field is a
 * constant variable under Java rules, so javac copies its literal into every class that reads it.
 * Editing a number here therefore changes nothing in callers that are already compiled until they
 * are rebuilt as well.
 */
public final class R$layout {
    /**
     * Lowest value in the table: 0x7f0d0000 is 2131558400 in decimal, which is the form a log
     * shows when it prints the int. The top byte 0x7f is below 0x80, so every value here stays
     * positive as a signed 32-bit int. Names with a leading underscore sort before lower-case
     * letters because '_' is 0x5F and 'a' is 0x61, and this group comes first in the list,
     * matching that order.
     */
    public static final int _xpopup_adapter_text = 0x7f0d0000;
    public static final int _xpopup_adapter_text_match = 0x7f0d0001;
    public static final int _xpopup_attach_impl_list = 0x7f0d0002;
    public static final int _xpopup_attach_popup_view = 0x7f0d0003;
    public static final int _xpopup_bottom_impl_list = 0x7f0d0004;
    public static final int _xpopup_bottom_popup_view = 0x7f0d0005;
    public static final int _xpopup_bubble_attach_popup_view = 0x7f0d0006;
    public static final int _xpopup_center_impl_confirm = 0x7f0d0007;
    public static final int _xpopup_center_impl_list = 0x7f0d0008;
    public static final int _xpopup_center_impl_loading = 0x7f0d0009;
    public static final int _xpopup_center_popup_view = 0x7f0d000a;
    /**
     * The low half steps by one through this prefix group. Here 0x000b is 11, so this is the
     * twelfth name counted from _xpopup_adapter_text at 0.
     */
    public static final int _xpopup_divider = 0x7f0d000b;
    public static final int _xpopup_drawer_popup_view = 0x7f0d000c;
    public static final int _xpopup_fullscreen_popup_view = 0x7f0d000d;
    public static final int _xpopup_image_viewer_popup_view = 0x7f0d000e;
    public static final int _xpopup_partshadow_popup_view = 0x7f0d000f;
    public static final int _xpopup_position_popup_view = 0x7f0d0010;
    /**
     * 0x0011 is 17, one past _xpopup_position_popup_view at 0x0010. The underscore group therefore
     * fills entries 0 through 16, and the abc_ names carry on with the same counter.
     */
    public static final int abc_action_bar_title_item = 0x7f0d0011;
    public static final int abc_action_bar_up_container = 0x7f0d0012;
    public static final int abc_action_menu_item_layout = 0x7f0d0013;
    public static final int abc_action_menu_layout = 0x7f0d0014;
    public static final int abc_action_mode_bar = 0x7f0d0015;
    public static final int abc_action_mode_close_item_material = 0x7f0d0016;
    public static final int abc_activity_chooser_view = 0x7f0d0017;
    public static final int abc_activity_chooser_view_list_item = 0x7f0d0018;
    public static final int abc_alert_dialog_button_bar_material = 0x7f0d0019;
    public static final int abc_alert_dialog_material = 0x7f0d001a;
    public static final int abc_alert_dialog_title_material = 0x7f0d001b;
    public static final int abc_cascading_menu_item_layout = 0x7f0d001c;
    public static final int abc_dialog_title_material = 0x7f0d001d;
    public static final int abc_expanded_menu_layout = 0x7f0d001e;
    public static final int abc_list_menu_item_checkbox = 0x7f0d001f;
    public static final int abc_list_menu_item_icon = 0x7f0d0020;
    public static final int abc_list_menu_item_layout = 0x7f0d0021;
    public static final int abc_list_menu_item_radio = 0x7f0d0022;
    public static final int abc_popup_menu_header_item_layout = 0x7f0d0023;
    public static final int abc_popup_menu_item_layout = 0x7f0d0024;
    public static final int abc_screen_content_include = 0x7f0d0025;
    public static final int abc_screen_simple = 0x7f0d0026;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f0d0027;
    public static final int abc_screen_toolbar = 0x7f0d0028;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f0d0029;
    public static final int abc_search_view = 0x7f0d002a;
    public static final int abc_select_dialog_material = 0x7f0d002b;
    public static final int abc_tooltip = 0x7f0d002c;
    /**
     * 0x002d is 45 and follows abc_tooltip at 0x002c. The counter runs straight on from one prefix
     * group to the next, and the prefixes only sort the names; they do not start a new numbering.
     */
    public static final int act_about_layout = 0x7f0d002d;
    public static final int act_add_friends_layout = 0x7f0d002e;
    public static final int act_all_member_layout = 0x7f0d002f;
    public static final int act_backup_message_layout = 0x7f0d0030;
    public static final int act_bind_phone = 0x7f0d0032;
    public static final int act_chat_layout = 0x7f0d0033;
    public static final int act_chat_personal_layout = 0x7f0d0034;
    public static final int act_choose_area_code_layout = 0x7f0d0035;
    public static final int act_choose_chat_layout = 0x7f0d0036;
    public static final int act_choose_contacts_layout = 0x7f0d0037;
    public static final int act_choose_file = 0x7f0d0038;
    public static final int act_choose_video_call_members_layout = 0x7f0d0039;
    /**
     * This field and the next differ only by the suffix _white, yet they are separate IDs, 0x3a
     * and 0x3b. Passing one where the other is meant selects a different layout, and the compiler
     * cannot catch the swap because both are plain ints.
     */
    public static final int act_common_list_layout = 0x7f0d003a;
    public static final int act_common_list_layout_white = 0x7f0d003b;
    public static final int act_contacts_layout = 0x7f0d003c;
    public static final int act_cut_img_layout = 0x7f0d003d;
    public static final int act_dark_setting_layout = 0x7f0d003e;
    public static final int act_delete_member_layout = 0x7f0d003f;
    public static final int act_deregister_desc = 0x7f0d0040;
    public static final int act_deregitster = 0x7f0d0041;
    public static final int act_file_detail = 0x7f0d0043;
    public static final int act_file_helper_layout = 0x7f0d0044;
    public static final int act_group_detail_layout = 0x7f0d0045;
    public static final int act_group_manage_layout = 0x7f0d0046;
    /**
     * In decimal, 0x7f0d0047 is 2131558400 + 71 = 2131558471. To find a logged decimal ID in this
     * list, subtract the base 2131558400 and look for the remainder as the low hex half.
     */
    public static final int act_group_notice_layout = 0x7f0d0047;
    public static final int act_group_qr_layout = 0x7f0d0048;
    public static final int act_id_setting = 0x7f0d004a;
    public static final int act_input_login_auth_verif_code = 0x7f0d004b;
    public static final int act_language_layout = 0x7f0d004c;
    public static final int act_lock_setting = 0x7f0d004d;
    public static final int act_login_auth_layout = 0x7f0d004e;
    public static final int act_login_layout = 0x7f0d004f;
    public static final int act_mail_list_layout = 0x7f0d0050;
    public static final int act_media_mixed_msg = 0x7f0d0051;
    public static final int act_msg_notices_set_layout = 0x7f0d0052;
    public static final int act_msg_remind = 0x7f0d0053;
    public static final int act_my_head_portrait_layout = 0x7f0d0054;
    public static final int act_my_info_layout = 0x7f0d0055;
    public static final int act_new_version_layout = 0x7f0d0056;
    public static final int act_perfect_user_info_layout = 0x7f0d0058;
    public static final int act_pinned_list = 0x7f0d0059;
    public static final int act_preview_new_img_layout = 0x7f0d005a;
    public static final int act_register_layout = 0x7f0d005c;
    public static final int act_reset_login_pwd_layout = 0x7f0d005d;
    public static final int act_screen_lock_pwd = 0x7f0d0060;
    public static final int act_search_all_layout = 0x7f0d0061;
    public static final int act_search_user_layout = 0x7f0d0062;
    public static final int act_secure = 0x7f0d0063;
    public static final int act_set_font_size_layout = 0x7f0d0064;
    public static final int act_setting_layout = 0x7f0d0065;
    public static final int act_single_mute_layout = 0x7f0d0066;
    public static final int act_system_team_layout = 0x7f0d0068;
    /**
     * Code refers to these IDs by field name, so renaming a field breaks every reference to it at
     * compile time. Changing only the number compiles cleanly, but the change reaches only callers
     * that are recompiled, because of the inlining noted on the class.
     */
    public static final int act_tab_main = 0x7f0d0069;
    public static final int act_test = 0x7f0d006a;
    public static final int act_third_login_layout = 0x7f0d006b;
    public static final int act_update_group_name_layout = 0x7f0d006c;
    public static final int act_update_group_remark_layout = 0x7f0d006d;
    public static final int act_update_login_pwd = 0x7f0d006e;
    public static final int act_update_user_info_layout = 0x7f0d006f;
    public static final int act_update_user_remark_layout = 0x7f0d0070;
    public static final int act_user_detail_layout = 0x7f0d0071;
    public static final int act_user_qr_layout = 0x7f0d0072;
    public static final int act_web_login_auth_layout = 0x7f0d0074;
    public static final int act_web_login_layout = 0x7f0d0075;
    /**
     * The name is used exactly as written, and lookups by this field must spell it the same way.
     * Its value 0x76 (118) sorts after act_web_login_layout at 0x75, in line with the name order.
     */
    public static final int act_webvieiw_layout = 0x7f0d0076;
    public static final int all_msg_reactions_popup_view = 0x7f0d0078;
    public static final int auth_dialog_layout = 0x7f0d0079;
    /**
     * 0x7a is 122. Names are compared character by character, so every name starting with 'b'
     * sorts after every name starting with 'a', whatever the names' lengths.
     */
    public static final int brvah_quick_view_load_more = 0x7f0d007a;
    public static final int chat_confirm_dialog_view = 0x7f0d007c;
    public static final int chat_content_format_err_layout = 0x7f0d007d;
    /**
     * The values are constant expressions, so these chat_item_ IDs can serve as case labels in a
     * switch over a layout ID. Across the group the values rise from 0x7f0d007e to 0x7f0d0090 with
     * no repeats, so such a switch has no duplicate labels.
     */
    public static final int chat_item_base_layout = 0x7f0d007e;
    public static final int chat_item_card = 0x7f0d007f;
    public static final int chat_item_empty_view = 0x7f0d0080;
    public static final int chat_item_file = 0x7f0d0081;
    public static final int chat_item_img = 0x7f0d0082;
    public static final int chat_item_loading = 0x7f0d0083;
    public static final int chat_item_media_mixed = 0x7f0d0084;
    public static final int chat_item_media_mixed_media = 0x7f0d0085;
    public static final int chat_item_multi_forward = 0x7f0d0086;
    public static final int chat_item_no_relation_layout = 0x7f0d0087;
    public static final int chat_item_rtc = 0x7f0d0089;
    public static final int chat_item_sensitive_words_layout = 0x7f0d008a;
    public static final int chat_item_span_empty_view = 0x7f0d008b;
    public static final int chat_item_sticker = 0x7f0d008c;
    /**
     * Identity is all the number carries. Two IDs are equal only if they name the same layout, so
     * == on two of these ints is the comparison to use, and arithmetic on them has no meaning.
     */
    public static final int chat_item_text = 0x7f0d008d;
    public static final int chat_item_unread_msg_line = 0x7f0d008e;
    public static final int chat_item_video = 0x7f0d008f;
    public static final int chat_item_voice = 0x7f0d0090;
    public static final int chat_panel_emotion_layout = 0x7f0d0091;
    public static final int chat_signal_decrypt_err_layout = 0x7f0d0092;
    public static final int chat_system_layout = 0x7f0d0093;
    public static final int chat_title_layout = 0x7f0d0094;
    public static final int chat_typing_layout = 0x7f0d0095;
    public static final int chat_unknown_msg = 0x7f0d0096;
    public static final int chat_unread_layout = 0x7f0d0097;
    public static final int choose_chat_header_layout = 0x7f0d0098;
    /**
     * Several names here look alike, such as common_confirm_dialog at 0x99 and
     * chat_confirm_dialog_view at 0x7c. They remain distinct entries, and a caller must pick by
     * the exact field it needs.
     */
    public static final int common_confirm_dialog = 0x7f0d0099;
    public static final int common_permission_activity_layout = 0x7f0d009a;
    public static final int common_permission_tip_layout = 0x7f0d009b;
    public static final int common_used_emoji_footer_layout = 0x7f0d009c;
    public static final int common_used_emoji_header_layout = 0x7f0d009d;
    public static final int crop_image_activity = 0x7f0d009e;
    public static final int crop_image_view = 0x7f0d009f;
    public static final int custom_dialog = 0x7f0d00a0;
    public static final int custom_image_viewer_popup = 0x7f0d00a1;
    public static final int custom_xpopup_bottom_impl_list = 0x7f0d00a2;
    /**
     * The design_ group starts at 0xa3, which is 163, directly after
     * custom_xpopup_bottom_impl_list at 0xa2. A name with a custom_ prefix sorts among the c names
     * and not next to the _xpopup_ group it resembles.
     */
    public static final int design_bottom_navigation_item = 0x7f0d00a3;
    public static final int design_bottom_sheet_dialog = 0x7f0d00a4;
    public static final int design_layout_snackbar = 0x7f0d00a5;
    public static final int design_layout_snackbar_include = 0x7f0d00a6;
    public static final int design_layout_tab_icon = 0x7f0d00a7;
    public static final int design_layout_tab_text = 0x7f0d00a8;
    public static final int design_menu_item_action_area = 0x7f0d00a9;
    public static final int design_navigation_item = 0x7f0d00aa;
    public static final int design_navigation_item_header = 0x7f0d00ab;
    public static final int design_navigation_item_separator = 0x7f0d00ac;
    public static final int design_navigation_item_subheader = 0x7f0d00ad;
    public static final int design_navigation_menu = 0x7f0d00ae;
    public static final int design_navigation_menu_item = 0x7f0d00af;
    public static final int design_text_input_end_icon = 0x7f0d00b0;
    public static final int design_text_input_start_icon = 0x7f0d00b1;
    public static final int dialog_attach_list = 0x7f0d00b2;
    public static final int dialog_captcha = 0x7f0d00b3;
    public static final int dialog_webview = 0x7f0d00b4;
    /**
     * The exo_ entries run from 0xb5 to 0xbf. Each exo_styled_ name sorts after exo_player_
     * because 's' follows 'p', which is why exo_styled_player_control_view sits at 0xba.
     */
    public static final int exo_list_divider = 0x7f0d00b5;
    public static final int exo_player_control_view = 0x7f0d00b6;
    public static final int exo_player_view = 0x7f0d00b7;
    public static final int exo_styled_player_control_ffwd_button = 0x7f0d00b8;
    public static final int exo_styled_player_control_rewind_button = 0x7f0d00b9;
    public static final int exo_styled_player_control_view = 0x7f0d00ba;
    public static final int exo_styled_player_view = 0x7f0d00bb;
    public static final int exo_styled_settings_list = 0x7f0d00bc;
    /**
     * At run time, Resources.getResourceEntryName(id) turns a number back into its name, while
     * this class only maps names to numbers. A logged 2131558589 is 0x7f0d00bd, which is this
     * entry.
     */
    public static final int exo_styled_settings_list_item = 0x7f0d00bd;
    public static final int exo_styled_sub_settings_list_item = 0x7f0d00be;
    public static final int exo_track_selection_dialog = 0x7f0d00bf;
    /**
     * 0xc0 is 192, or 2131558592 in decimal. The frag_ names begin here and end at
     * frag_recording_voice_layout at 0xc4.
     */
    public static final int frag_chat_conversation_layout = 0x7f0d00c0;
    public static final int frag_contacts_layout = 0x7f0d00c1;
    public static final int frag_emoji_layout = 0x7f0d00c2;
    public static final int frag_my_layout = 0x7f0d00c3;
    public static final int frag_recording_voice_layout = 0x7f0d00c4;
    /**
     * 0xc8 is 200. These two ime_ entries sit between the frag_ and input_ names in the sort,
     * following "fr" < "im" < "in".
     */
    public static final int ime_base_split_test_activity = 0x7f0d00c8;
    public static final int ime_secondary_split_test_activity = 0x7f0d00c9;
    public static final int input_method_extract_view = 0x7f0d00ca;
    /**
     * The item_ names start here at 0xcb and run to item_sticker_layout at 0x104. This is the
     * longest stretch with one prefix, and its numbers cross from two hex digits into three
     * without any change in form.
     */
    public static final int item_all_members_layout = 0x7f0d00cb;
    public static final int item_app_file = 0x7f0d00cc;
    public static final int item_app_module_layout = 0x7f0d00cd;
    public static final int item_ban_time = 0x7f0d00ce;
    public static final int item_chat_conv_layout = 0x7f0d00d1;
    public static final int item_chat_function_drop = 0x7f0d00d2;
    /**
     * These three names share item_chat_multi_froward_ and end in _content, _time and _view, at
     * 0xd3, 0xd4 and 0xd5. The suffix alone selects the layout, so a caller must pick the field by
     * its full name.
     */
    public static final int item_chat_multi_froward_content = 0x7f0d00d3;
    public static final int item_chat_multi_froward_time = 0x7f0d00d4;
    public static final int item_chat_multi_froward_view = 0x7f0d00d5;
    public static final int item_choose_chat_layout = 0x7f0d00d6;
    public static final int item_choose_country_code_layout = 0x7f0d00d7;
    public static final int item_choose_remind_layout = 0x7f0d00d8;
    public static final int item_choose_user_selected = 0x7f0d00d9;
    public static final int item_choose_video_call_memberes_layout = 0x7f0d00da;
    public static final int item_contacts_header_layout = 0x7f0d00db;
    public static final int item_contacts_layout = 0x7f0d00dc;
    public static final int item_custom_bottom_list = 0x7f0d00dd;
    public static final int item_delete_group_member_layout = 0x7f0d00de;
    public static final int item_emoji_layout = 0x7f0d00e0;
    public static final int item_emoji_text_layout = 0x7f0d00e1;
    public static final int item_empty_layout = 0x7f0d00e2;
    public static final int item_frag_me_layout = 0x7f0d00e3;
    public static final int item_friend_layout = 0x7f0d00e4;
    public static final int item_friend_layout_grid = 0x7f0d00e5;
    public static final int item_function_layout = 0x7f0d00e6;
    public static final int item_function_viewpage_layout = 0x7f0d00e7;
    public static final int item_group_layout = 0x7f0d00eb;
    public static final int item_group_manage = 0x7f0d00ec;
    public static final int item_group_member_layout = 0x7f0d00ed;
    public static final int item_list_attach_dialog = 0x7f0d00ee;
    public static final int item_logger_layout = 0x7f0d00ef;
    public static final int item_mail_list_layout = 0x7f0d00f0;
    public static final int item_mail_list_text = 0x7f0d00f1;
    public static final int item_msg_reaction_popup = 0x7f0d00f2;
    public static final int item_msg_reactions_user_layout = 0x7f0d00f3;
    public static final int item_new_friend_layout = 0x7f0d00f4;
    public static final int item_nodata_layout = 0x7f0d00f5;
    public static final int item_num_pwd = 0x7f0d00f6;
    /**
     * item_pinned_message is 0xf7, and the longer item_pinned_message_indicator follows at 0xf8. A
     * name that is a prefix of another always sorts directly before it when nothing else shares
     * that prefix.
     */
    public static final int item_pinned_message = 0x7f0d00f7;
    public static final int item_pinned_message_indicator = 0x7f0d00f8;
    public static final int item_pop_media_mixed = 0x7f0d00f9;
    public static final int item_robot_gif_layout = 0x7f0d00fb;
    public static final int item_robot_menu_layout = 0x7f0d00fc;
    public static final int item_screen_layout = 0x7f0d00fd;
    public static final int item_search_channel_layout = 0x7f0d00fe;
    public static final int item_search_layout = 0x7f0d00ff;
    public static final int item_search_msg_layout = 0x7f0d0100;
    public static final int item_search_msg_result_layout = 0x7f0d0101;
    public static final int item_search_user_layout = 0x7f0d0102;
    public static final int item_select_text_pop = 0x7f0d0103;
    public static final int item_sticker_layout = 0x7f0d0104;
    /**
     * layout_ names start at 0x105, which is 261. layout_pinned_messsage_view further down is
     * spelled as it stands and must be referenced with that exact spelling.
     */
    public static final int layout_common_dialog = 0x7f0d0105;
    public static final int layout_empty_view = 0x7f0d0106;
    public static final int layout_input_dialog = 0x7f0d0107;
    public static final int layout_loading_view = 0x7f0d0108;
    public static final int layout_pinned_messsage_view = 0x7f0d0109;
    public static final int layout_slider_captcha = 0x7f0d010a;
    /**
     * m3_alert_dialog at 0x10b and mtrl_alert_dialog at 0x11e have near-identical endings but are
     * unrelated IDs. A caller choosing between them picks two different layouts, and nothing here
     * links them.
     */
    public static final int m3_alert_dialog = 0x7f0d010b;
    public static final int m3_alert_dialog_actions = 0x7f0d010c;
    public static final int m3_alert_dialog_title = 0x7f0d010d;
    public static final int m3_auto_complete_simple_item = 0x7f0d010e;
    public static final int m3_side_sheet_dialog = 0x7f0d010f;
    /**
     * The material_ names run from 0x110 to 0x11d. material_clock_period_toggle and its _land
     * variant are separate entries, 0x113 and 0x114, so choosing between them happens in the
     * calling code, not through this table.
     */
    public static final int material_chip_input_combo = 0x7f0d0110;
    public static final int material_clock_display = 0x7f0d0111;
    public static final int material_clock_display_divider = 0x7f0d0112;
    public static final int material_clock_period_toggle = 0x7f0d0113;
    public static final int material_clock_period_toggle_land = 0x7f0d0114;
    public static final int material_clockface_textview = 0x7f0d0115;
    public static final int material_clockface_view = 0x7f0d0116;
    public static final int material_radial_view_group = 0x7f0d0117;
    public static final int material_textinput_timepicker = 0x7f0d0118;
    public static final int material_time_chip = 0x7f0d0119;
    public static final int material_time_input = 0x7f0d011a;
    public static final int material_timepicker = 0x7f0d011b;
    public static final int material_timepicker_dialog = 0x7f0d011c;
    public static final int material_timepicker_textinput_display = 0x7f0d011d;
    /**
     * 0x11e is 286, or 2131558686 in decimal. The mtrl_ group ends at mtrl_search_view, 0x13d.
     */
    public static final int mtrl_alert_dialog = 0x7f0d011e;
    public static final int mtrl_alert_dialog_actions = 0x7f0d011f;
    public static final int mtrl_alert_dialog_title = 0x7f0d0120;
    public static final int mtrl_alert_select_dialog_item = 0x7f0d0121;
    public static final int mtrl_alert_select_dialog_multichoice = 0x7f0d0122;
    public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0d0123;
    public static final int mtrl_auto_complete_simple_item = 0x7f0d0124;
    public static final int mtrl_calendar_day = 0x7f0d0125;
    public static final int mtrl_calendar_day_of_week = 0x7f0d0126;
    public static final int mtrl_calendar_days_of_week = 0x7f0d0127;
    public static final int mtrl_calendar_horizontal = 0x7f0d0128;
    public static final int mtrl_calendar_month = 0x7f0d0129;
    public static final int mtrl_calendar_month_labeled = 0x7f0d012a;
    public static final int mtrl_calendar_month_navigation = 0x7f0d012b;
    public static final int mtrl_calendar_months = 0x7f0d012c;
    public static final int mtrl_calendar_vertical = 0x7f0d012d;
    public static final int mtrl_calendar_year = 0x7f0d012e;
    public static final int mtrl_layout_snackbar = 0x7f0d012f;
    public static final int mtrl_layout_snackbar_include = 0x7f0d0130;
    public static final int mtrl_navigation_rail_item = 0x7f0d0131;
    public static final int mtrl_picker_actions = 0x7f0d0132;
    public static final int mtrl_picker_dialog = 0x7f0d0133;
    public static final int mtrl_picker_fullscreen = 0x7f0d0134;
    public static final int mtrl_picker_header_dialog = 0x7f0d0135;
    public static final int mtrl_picker_header_fullscreen = 0x7f0d0136;
    public static final int mtrl_picker_header_selection_text = 0x7f0d0137;
    public static final int mtrl_picker_header_title_text = 0x7f0d0138;
    public static final int mtrl_picker_header_toggle = 0x7f0d0139;
    public static final int mtrl_picker_text_input_date = 0x7f0d013a;
    public static final int mtrl_picker_text_input_date_range = 0x7f0d013b;
    public static final int mtrl_search_bar = 0x7f0d013c;
    public static final int mtrl_search_view = 0x7f0d013d;
    public static final int new_img_layout = 0x7f0d013e;
    /**
     * The notification_ names run from 0x13f to 0x14d. Names that end in _custom sit right after
     * their base name, for example notification_template_big_media at 0x143 and its _custom
     * variant at 0x144.
     */
    public static final int notification_action = 0x7f0d013f;
    public static final int notification_action_tombstone = 0x7f0d0140;
    public static final int notification_media_action = 0x7f0d0141;
    public static final int notification_media_cancel_action = 0x7f0d0142;
    public static final int notification_template_big_media = 0x7f0d0143;
    public static final int notification_template_big_media_custom = 0x7f0d0144;
    public static final int notification_template_big_media_narrow = 0x7f0d0145;
    public static final int notification_template_big_media_narrow_custom = 0x7f0d0146;
    public static final int notification_template_custom_big = 0x7f0d0147;
    public static final int notification_template_icon_group = 0x7f0d0148;
    public static final int notification_template_lines_media = 0x7f0d0149;
    public static final int notification_template_media = 0x7f0d014a;
    public static final int notification_template_media_custom = 0x7f0d014b;
    public static final int notification_template_part_chronometer = 0x7f0d014c;
    public static final int notification_template_part_time = 0x7f0d014d;
    /**
     * In decimal, 0x14e is 334. panel_ sorts before pc_ because 'a' is less than 'c' at the second
     * letter, and both sort before permission_ at 0x150.
     */
    public static final int panel_function_layout = 0x7f0d014e;
    public static final int pc_login_view_layout = 0x7f0d014f;
    public static final int permission_activity_layout = 0x7f0d0150;
    public static final int permission_tip_layout = 0x7f0d0151;
    public static final int pop_boot_error = 0x7f0d0152;
    public static final int pop_media_mixed_msg = 0x7f0d0153;
    public static final int pop_operate = 0x7f0d0154;
    /**
     * ps_activity_container is 0x158, or 344. The ps_ group continues through ps_window_folder at
     * 0x16e, and these fields are still ordered by full name, not grouped by role.
     */
    public static final int ps_activity_container = 0x7f0d0158;
    public static final int ps_album_folder_item = 0x7f0d0159;
    public static final int ps_alert_dialog = 0x7f0d015a;
    public static final int ps_bottom_nav_bar = 0x7f0d015b;
    public static final int ps_common_dialog = 0x7f0d015c;
    public static final int ps_complete_selected_layout = 0x7f0d015d;
    public static final int ps_custom_preview_image = 0x7f0d015e;
    public static final int ps_custom_preview_video = 0x7f0d015f;
    public static final int ps_dialog_camera_selected = 0x7f0d0160;
    public static final int ps_empty = 0x7f0d0161;
    public static final int ps_fragment_preview = 0x7f0d0162;
    public static final int ps_fragment_selector = 0x7f0d0163;
    public static final int ps_item_grid_audio = 0x7f0d0164;
    public static final int ps_item_grid_camera = 0x7f0d0165;
    public static final int ps_item_grid_image = 0x7f0d0166;
    public static final int ps_item_grid_video = 0x7f0d0167;
    public static final int ps_preview_audio = 0x7f0d0168;
    public static final int ps_preview_gallery_item = 0x7f0d0169;
    public static final int ps_preview_image = 0x7f0d016a;
    public static final int ps_preview_video = 0x7f0d016b;
    public static final int ps_remind_dialog = 0x7f0d016c;
    public static final int ps_title_bar = 0x7f0d016d;
    public static final int ps_window_folder = 0x7f0d016e;
    /**
     * select_dialog_ entries at 0x16f to 0x171 come before srl_ at 0x172, because 'e' is less than
     * 'r' at the second letter.
     */
    public static final int select_dialog_item_material = 0x7f0d016f;
    public static final int select_dialog_multichoice_material = 0x7f0d0170;
    public static final int select_dialog_singlechoice_material = 0x7f0d0171;
    public static final int srl_classics_footer = 0x7f0d0172;
    public static final int srl_classics_header = 0x7f0d0173;
    public static final int support_simple_spinner_dropdown_item = 0x7f0d0174;
    /**
     * The tuicallkit_ names run from 0x175 to 0x18a. Pairs such as tuicallkit_root_view_group and
     * tuicallkit_root_view_single, at 0x186 and 0x187, differ only in their last word, so the
     * caller's choice between the two must use the right field.
     */
    public static final int tuicallkit_activity_call_kit = 0x7f0d0175;
    public static final int tuicallkit_activity_group_user = 0x7f0d0176;
    public static final int tuicallkit_float_call_view = 0x7f0d0177;
    public static final int tuicallkit_function_view_audio = 0x7f0d0178;
    public static final int tuicallkit_function_view_invited_waiting = 0x7f0d0179;
    public static final int tuicallkit_function_view_video = 0x7f0d017a;
    public static final int tuicallkit_function_view_video_inviting = 0x7f0d017b;
    public static final int tuicallkit_function_view_video_item = 0x7f0d017c;
    public static final int tuicallkit_incoming_float_view = 0x7f0d017d;
    public static final int tuicallkit_incoming_notification_view = 0x7f0d017e;
    public static final int tuicallkit_item_head_view = 0x7f0d017f;
    public static final int tuicallkit_join_group_call_expand_view = 0x7f0d0180;
    public static final int tuicallkit_layout_call_list_item = 0x7f0d0181;
    public static final int tuicallkit_layout_call_list_item_sub = 0x7f0d0182;
    public static final int tuicallkit_list_item_group_user = 0x7f0d0183;
    public static final int tuicallkit_record_dialog = 0x7f0d0184;
    public static final int tuicallkit_record_fragment_main = 0x7f0d0185;
    public static final int tuicallkit_root_view_group = 0x7f0d0186;
    public static final int tuicallkit_root_view_single = 0x7f0d0187;
    public static final int tuicallkit_video_layout_group = 0x7f0d0188;
    public static final int tuicallkit_video_layout_single = 0x7f0d0189;
    public static final int tuicallkit_video_view = 0x7f0d018a;
    public static final int view_emoji_panel = 0x7f0d018b;
    /**
     * 0x18e is 398. The window_ names run to 0x190, and wk_ follows because 'i' is less than 'k'
     * at the second letter.
     */
    public static final int window_global_find = 0x7f0d018e;
    public static final int window_resize_shared_web = 0x7f0d018f;
    public static final int window_resize_web = 0x7f0d0190;
    /**
     * The wk_ names occupy 0x191 to 0x199. wk_num_pwd_dialog_layout sorts before
     * wk_num_pwd_input_layout because 'd' is less than 'i'.
     */
    public static final int wk_chat_list_footer = 0x7f0d0191;
    public static final int wk_item_chat_tool_bar = 0x7f0d0192;
    public static final int wk_msg_status_layout = 0x7f0d0193;
    public static final int wk_num_pwd_dialog_layout = 0x7f0d0194;
    public static final int wk_num_pwd_input_layout = 0x7f0d0195;
    public static final int wk_pwd_view_layout = 0x7f0d0196;
    public static final int wk_swipeback_layout = 0x7f0d0197;
    public static final int wk_title_bar_layout = 0x7f0d0198;
    public static final int wk_toast_layout = 0x7f0d0199;
    public static final int x_recycler_view_item = 0x7f0d019a;
    /**
     * Highest value in the table: 0x7f0d019b is 2131558400 + 411 = 2131558811. No field here
     * carries an int above it.
     */
    public static final int x_recycler_view_load_more = 0x7f0d019b;

    /**
     * The empty private constructor stops new R$layout() outside this class. The fields are all
     * static, so an instance would hold nothing.
     */
    private R$layout() {
    }
}
