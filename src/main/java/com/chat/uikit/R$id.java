/*
 * Declares a holder of public static final int constants, one per identifier name, so code
 * elsewhere can refer to each number by its name instead of writing the raw value. The class keeps
 * no state and has no behaviour beyond these constants: it is final, its only constructor is
 * private, and every field is a compile-time constant. The fields are listed in character-code
 * order of their names, so upper-case names come first, the underscore-led name next, and
 * lower-case names last. The values increase down the listing, but they skip some numbers between
 * neighbours.
 */
package com.chat.uikit;

public final class R$id {
  /**
   * Each field here is a compile-time constant, so javac copies its value into every class that
   * reads it instead of linking to this field. After a value in this file changes, classes
   * compiled against the old value keep the old number until they are recompiled. Because these
   * are constant expressions, they can also appear as case labels in a switch statement.
   */
  public static final int BOTTOM_END = 2131361793;

  public static final int BOTTOM_START = 2131361794;

  public static final int BaseQuickAdapter_databinding_support = 2131361795;

  public static final int BaseQuickAdapter_dragging_support = 2131361796;

  public static final int BaseQuickAdapter_swiping_support = 2131361797;

  public static final int BaseQuickAdapter_viewholder_support = 2131361798;

  /**
   * CENTER and the lower-case center further down are separate fields with different values,
   * 2131361799 and 2131362017, because Java names are case-sensitive. Choose by exact spelling.
   * Using the wrong one compiles without error but yields a different number.
   */
  public static final int CENTER = 2131361799;

  /**
   * The values are not consecutive. CENTER is 2131361799 and ChasingDots is 2131361801, so
   * 2131361800 is not a value in this class. Code must not reach a neighbouring constant by adding
   * or subtracting one; read the named field instead.
   */
  public static final int ChasingDots = 2131361801;

  /**
   * Circle (2131361802) and the lower-case circle (2131362045) are distinct constants that differ
   * only in the case of the first letter.
   */
  public static final int Circle = 2131361802;

  public static final int CropOverlayView = 2131361803;

  public static final int CropProgressBar = 2131361804;

  public static final int CubeGrid = 2131361805;

  public static final int DoubleBounce = 2131361806;

  public static final int FadingCircle = 2131361808;

  public static final int FixedBehind = 2131361809;

  public static final int FixedFront = 2131361810;

  public static final int FoldingCube = 2131361811;

  public static final int ImageView_image = 2131361812;

  /**
   * LEFT (2131361813) and left (2131362496) are two separate fields whose names differ only in
   * case. A search for one name may miss or mix up the other.
   */
  public static final int LEFT = 2131361813;

  public static final int MatchLayout = 2131361815;

  public static final int MultiplePulse = 2131361816;

  public static final int MultiplePulseRing = 2131361817;

  public static final int NO_DEBUG = 2131361818;

  public static final int Pulse = 2131361819;

  public static final int PulseRing = 2131361820;

  /**
   * RIGHT (2131361821) and right (2131362858) differ only in case and hold different values.
   */
  public static final int RIGHT = 2131361821;

  public static final int RotatingCircle = 2131361822;

  public static final int RotatingPlane = 2131361823;

  public static final int SHOW_ALL = 2131361825;

  public static final int SHOW_PATH = 2131361826;

  public static final int SHOW_PROGRESS = 2131361827;

  /**
   * Scale (2131361829) and scale (2131362894) are separate constants. Because the order is by
   * character code, Scale sorts after SHOW_PROGRESS: the second letter 'c' has a higher code than
   * 'H'.
   */
  public static final int Scale = 2131361829;

  public static final int TOP_END = 2131361830;

  public static final int TOP_START = 2131361831;

  public static final int ThreeBounce = 2131361832;

  public static final int Translate = 2131361833;

  public static final int WanderingCubes = 2131361834;

  public static final int Wave = 2131361835;

  /**
   * This name begins with an underscore, whose character code falls between the upper-case and
   * lower-case letters. That is why it sits after Wave and before aboutLayout, and why its value
   * 2131361836 falls between theirs.
   */
  public static final int _ll_temp = 2131361836;

  public static final int aboutLayout = 2131361837;

  public static final int accelerate = 2131361838;

  public static final int accessibility_action_clickable_span = 2131361839;

  /**
   * The numbered accessibility_custom_action fields follow text order, not numeric order. After _0
   * and _1 come _10 through _19, and only then _2. So accessibility_custom_action_10 is
   * 2131361842, while accessibility_custom_action_2 is the larger 2131361852.
   */
  public static final int accessibility_custom_action_0 = 2131361840;

  public static final int accessibility_custom_action_1 = 2131361841;

  public static final int accessibility_custom_action_10 = 2131361842;

  public static final int accessibility_custom_action_11 = 2131361843;

  public static final int accessibility_custom_action_12 = 2131361844;

  public static final int accessibility_custom_action_13 = 2131361845;

  public static final int accessibility_custom_action_14 = 2131361846;

  public static final int accessibility_custom_action_15 = 2131361847;

  public static final int accessibility_custom_action_16 = 2131361848;

  public static final int accessibility_custom_action_17 = 2131361849;

  public static final int accessibility_custom_action_18 = 2131361850;

  public static final int accessibility_custom_action_19 = 2131361851;

  /**
   * Here the text order of the suffixes shows in the values. _2 follows _19 (2131361851) with
   * 2131361852, and _20 takes 2131361853. Code must not derive one of these numbers from its
   * suffix.
   */
  public static final int accessibility_custom_action_2 = 2131361852;

  public static final int accessibility_custom_action_20 = 2131361853;

  public static final int accessibility_custom_action_21 = 2131361854;

  public static final int accessibility_custom_action_22 = 2131361855;

  public static final int accessibility_custom_action_23 = 2131361856;

  public static final int accessibility_custom_action_24 = 2131361857;

  public static final int accessibility_custom_action_25 = 2131361858;

  public static final int accessibility_custom_action_26 = 2131361859;

  public static final int accessibility_custom_action_27 = 2131361860;

  public static final int accessibility_custom_action_28 = 2131361861;

  public static final int accessibility_custom_action_29 = 2131361862;

  public static final int accessibility_custom_action_3 = 2131361863;

  public static final int accessibility_custom_action_30 = 2131361864;

  public static final int accessibility_custom_action_31 = 2131361865;

  public static final int accessibility_custom_action_4 = 2131361866;

  public static final int accessibility_custom_action_5 = 2131361867;

  public static final int accessibility_custom_action_6 = 2131361868;

  public static final int accessibility_custom_action_7 = 2131361869;

  public static final int accessibility_custom_action_8 = 2131361870;

  public static final int accessibility_custom_action_9 = 2131361871;

  public static final int accountIv = 2131361872;

  public static final int accountRb = 2131361873;

  public static final int accountSearchLayout = 2131361874;

  public static final int accountTv = 2131361875;

  public static final int action0 = 2131361876;

  public static final int actionDown = 2131361877;

  public static final int actionDownUp = 2131361878;

  /**
   * actionUp sorts before action_bar because the upper-case 'U' has a lower character code than
   * the underscore. This shows that mixed camel-case and underscore names are ordered by raw
   * character codes.
   */
  public static final int actionUp = 2131361879;

  public static final int action_bar = 2131361880;

  public static final int action_bar_activity_content = 2131361881;

  public static final int action_bar_container = 2131361882;

  public static final int action_bar_root = 2131361883;

  public static final int action_bar_spinner = 2131361884;

  public static final int action_bar_subtitle = 2131361885;

  public static final int action_bar_title = 2131361886;

  public static final int action_container = 2131361887;

  public static final int action_context_bar = 2131361888;

  public static final int action_divider = 2131361889;

  public static final int action_image = 2131361890;

  public static final int action_menu_divider = 2131361891;

  public static final int action_menu_presenter = 2131361892;

  public static final int action_mode_bar = 2131361893;

  public static final int action_mode_bar_stub = 2131361894;

  public static final int action_mode_close_button = 2131361895;

  public static final int action_text = 2131361896;

  public static final int actions = 2131361897;

  public static final int activity_chooser_view_content = 2131361898;

  public static final int add = 2131361899;

  public static final int addBtn = 2131361900;

  public static final int addIv = 2131361901;

  public static final int addedTv = 2131361902;

  public static final int againCheckBox = 2131361903;

  public static final int againPwdEt = 2131361904;

  public static final int agreeBtn = 2131361905;

  public static final int agreementTv = 2131361906;

  public static final int alertTitle = 2131361907;

  public static final int aligned = 2131361908;

  public static final int all = 2131361909;

  public static final int allForbiddenSwitchView = 2131361910;

  public static final int allStates = 2131361911;

  public static final int allUnreadView = 2131361912;

  public static final int allowAccountSearchSwitch = 2131361913;

  public static final int allowHistorySwitchView = 2131361914;

  public static final int allowPhoneSearchSwitch = 2131361915;

  public static final int always = 2131361916;

  public static final int animateToEnd = 2131361919;

  public static final int animateToStart = 2131361920;

  public static final int antiClockwise = 2131361921;

  public static final int anticipate = 2131361922;

  public static final int appFileTv = 2131361923;

  public static final int appIV = 2131361924;

  public static final int appIdNumLeftTv = 2131361925;

  public static final int appIdNumTv = 2131361926;

  public static final int appNameTv = 2131361927;

  public static final int appRv = 2131361928;

  public static final int applyBtn = 2131361929;

  public static final int approveCountTv = 2131361930;

  public static final int arc = 2131361931;

  public static final int area_progress = 2131361932;

  public static final int asConfigured = 2131361933;

  public static final int async = 2131361934;

  public static final int attachPopupContainer = 2131361935;

  public static final int authCheckBox = 2131361936;

  public static final int auto = 2131361937;

  public static final int autoComplete = 2131361938;

  public static final int autoCompleteToEnd = 2131361939;

  public static final int autoCompleteToStart = 2131361940;

  public static final int autoIv = 2131361941;

  public static final int autoLayout = 2131361942;

  public static final int autoLockLayout = 2131361943;

  public static final int avatarIv = 2131361945;

  public static final int avatarLayout = 2131361946;

  public static final int avatarView = 2131361947;

  public static final int backIv = 2131361948;

  public static final int backLayout = 2131361949;

  public static final int banInGroupLayout = 2131361952;

  public static final int banTv = 2131361953;

  public static final int barrier = 2131361954;

  public static final int baseline = 2131361955;

  public static final int bestChoice = 2131361958;

  public static final int big_preview_image = 2131361959;

  public static final int blacklistDescTv = 2131361960;

  public static final int blacklistTv = 2131361961;

  public static final int blocking = 2131361962;

  public static final int blurView = 2131361963;

  /**
   * bottom (2131361964) is a different constant from BOTTOM_END and BOTTOM_START at the top of the
   * class. Their spellings and values do not overlap.
   */
  public static final int bottom = 2131361964;

  public static final int bottomPopupContainer = 2131361965;

  public static final int bottomTv = 2131361966;

  public static final int bottomView = 2131361967;

  public static final int bottom_line = 2131361968;

  public static final int bottom_nar_bar = 2131361969;

  public static final int bottom_navigation = 2131361970;

  public static final int bottom_wrapper_2 = 2131361971;

  public static final int bounce = 2131361972;

  public static final int box = 2131361976;

  public static final int bt_play = 2131361977;

  public static final int btnCheck = 2131361978;

  public static final int btnOk = 2131361979;

  public static final int btnTv = 2131361980;

  /**
   * btn_accept follows btnTv because every upper-case letter sorts before the underscore. The
   * camel-case btn names therefore come before all the btn_ names.
   */
  public static final int btn_accept = 2131361981;

  public static final int btn_call_edit = 2131361982;

  public static final int btn_cancel = 2131361983;

  public static final int btn_clear = 2131361984;

  public static final int btn_commit = 2131361985;

  public static final int btn_decline = 2131361986;

  public static final int btn_edit_done = 2131361987;

  public static final int btn_float_accept = 2131361988;

  public static final int btn_float_decline = 2131361989;

  public static final int btn_group_ok = 2131361990;

  public static final int btn_join_call = 2131361991;

  public static final int btn_keys = 2131361992;

  public static final int btn_negative = 2131361993;

  public static final int btn_positive = 2131361994;

  public static final int btn_start_call = 2131361995;

  public static final int bubbleContainer = 2131361996;

  public static final int bubbleLayout = 2131361997;

  public static final int butt = 2131361998;

  public static final int buttonPanel = 2131361999;

  public static final int callMeasure = 2131362001;

  public static final int call_icon = 2131362002;

  public static final int call_media_type = 2131362003;

  public static final int callingIv = 2131362004;

  public static final int cancelBtn = 2131362005;

  public static final int cancelTv = 2131362006;

  public static final int cancel_action = 2131362007;

  public static final int cancel_button = 2131362008;

  public static final int captchaView = 2131362009;

  public static final int captcha_container = 2131362010;

  public static final int cardView = 2131362011;

  public static final int carryVelocity = 2131362012;

  public static final int categoryLayout = 2131362013;

  public static final int categoryTv = 2131362014;

  public static final int cb_call_select = 2131362015;

  public static final int cb_original = 2131362016;

  public static final int center = 2131362017;

  public static final int centerCrop = 2131362018;

  public static final int centerInside = 2131362019;

  public static final int centerPopupContainer = 2131362020;

  public static final int centerView = 2131362021;

  public static final int chain = 2131362024;

  public static final int chain2 = 2131362025;

  public static final int changeIdIv = 2131362027;

  public static final int changePwdLayout = 2131362028;

  public static final int chatBgLayout = 2131362029;

  public static final int chatMoreLayout = 2131362030;

  public static final int chatPwdSwitchView = 2131362031;

  public static final int chatPwdView = 2131362032;

  public static final int chatTopLayout = 2131362033;

  public static final int chatUnreadLayout = 2131362034;

  public static final int chatView = 2131362035;

  public static final int check = 2131362036;

  /**
   * checkBox (2131362037) and checkbox (2131362040) differ only in the case of one letter. Each
   * has its own value, so a lookup with one will not find what was registered under the other.
   */
  public static final int checkBox = 2131362037;

  public static final int checkNewVersionLayout = 2131362038;

  public static final int check_view = 2131362039;

  public static final int checkbox = 2131362040;

  public static final int checked = 2131362041;

  public static final int chooseCodeTv = 2131362042;

  public static final int chronometer = 2131362043;

  public static final int cipher_text = 2131362044;

  public static final int circle = 2131362045;

  public static final int circle_center = 2131362046;

  public static final int cl_expand_view = 2131362047;

  public static final int cl_group_user_title = 2131362048;

  public static final int cl_info = 2131362049;

  public static final int cl_info_layout = 2131362050;

  public static final int cl_record_title = 2131362051;

  public static final int cl_root = 2131362052;

  public static final int cl_view_video = 2131362053;

  public static final int clearChatMsgLayout = 2131362055;

  public static final int clearImgCacheLayout = 2131362056;

  public static final int clearIv = 2131362057;

  public static final int clearPinnedIv = 2131362058;

  public static final int clear_text = 2131362059;

  public static final int clockwise = 2131362062;

  public static final int closeIv = 2131362063;

  public static final int closeTv = 2131362064;

  public static final int closest = 2131362065;

  public static final int cmdTv = 2131362066;

  public static final int codeLayout = 2131362067;

  public static final int codeLayoutDivider = 2131362068;

  public static final int codeTv = 2131362069;

  public static final int complaintLayout = 2131362072;

  public static final int compress = 2131362073;

  public static final int confirmTv = 2131362075;

  public static final int confirm_button = 2131362076;

  public static final int connectBox = 2131362077;

  public static final int constraint = 2131362078;

  public static final int constraint_layout = 2131362079;

  public static final int contactCustomerTv = 2131362080;

  public static final int contactsIv = 2131362081;

  public static final int container = 2131362082;

  public static final int content = 2131362083;

  public static final int contentEt = 2131362084;

  public static final int contentLayout = 2131362085;

  public static final int contentLl = 2131362086;

  public static final int contentMixedLayout = 2131362087;

  public static final int contentPanel = 2131362088;

  public static final int contentRTCLayout = 2131362089;

  public static final int contentTv = 2131362090;

  public static final int contentTvLayout = 2131362091;

  public static final int content_view = 2131362093;

  public static final int contiguous = 2131362094;

  public static final int continuousVelocity = 2131362095;

  public static final int coordinator = 2131362096;

  public static final int copyIv = 2131362097;

  public static final int cos = 2131362098;

  public static final int countTv = 2131362099;

  public static final int counterclockwise = 2131362100;

  public static final int coverIv = 2131362101;

  public static final int coverView = 2131362102;

  public static final int cradle = 2131362103;

  public static final int createTv = 2131362104;

  public static final int cropImageView = 2131362105;

  public static final int crop_image_menu_crop = 2131362106;

  public static final int currentState = 2131362107;

  public static final int custom = 2131362108;

  public static final int customPanel = 2131362109;

  public static final int cut = 2131362110;

  public static final int darkLayout = 2131362111;

  public static final int darkStatusTv = 2131362112;

  public static final int darkTv = 2131362113;

  public static final int dataBinding = 2131362114;

  public static final int date_picker_actions = 2131362115;

  public static final int decelerate = 2131362116;

  public static final int decelerateAndComplete = 2131362117;

  public static final int decor_content_parent = 2131362118;

  public static final int defaultStrategy = 2131362119;

  public static final int default_activity_button = 2131362120;

  public static final int deleteIv = 2131362121;

  public static final int deleteLayout = 2131362122;

  public static final int delete_iv = 2131362123;

  public static final int deltaRelative = 2131362124;

  public static final int deregisterBtn = 2131362126;

  public static final int deregisterLayout = 2131362127;

  public static final int deregisterTv = 2131362128;

  public static final int descTv = 2131362129;

  public static final int design_bottom_sheet = 2131362130;

  public static final int design_menu_item_action_area = 2131362131;

  public static final int design_menu_item_action_area_stub = 2131362132;

  public static final int design_menu_item_text = 2131362133;

  public static final int design_navigation_view = 2131362134;

  public static final int deviceIv = 2131362136;

  public static final int dialogWebView = 2131362137;

  public static final int dialog_button = 2131362138;

  public static final int dialog_title = 2131362139;

  public static final int disjoint = 2131362147;

  public static final int dissolveGroupLayout = 2131362148;

  public static final int divider = 2131362149;

  public static final int dotIv = 2131362150;

  public static final int downIv = 2131362151;

  public static final int dragAnticlockwise = 2131362152;

  public static final int dragClockwise = 2131362153;

  public static final int dragDown = 2131362154;

  public static final int dragEnd = 2131362155;

  public static final int dragLeft = 2131362156;

  public static final int dragRight = 2131362157;

  public static final int dragStart = 2131362158;

  public static final int dragUp = 2131362159;

  public static final int drawerContentContainer = 2131362160;

  public static final int drawerLayout = 2131362161;

  public static final int dropRecyclerView = 2131362162;

  public static final int dropdown_menu = 2131362163;

  public static final int durationTv = 2131362164;

  public static final int easeIn = 2131362165;

  public static final int easeInOut = 2131362166;

  public static final int easeOut = 2131362167;

  public static final int east = 2131362168;

  public static final int easy_alert_dialog_layout = 2131362169;

  public static final int edge = 2131362170;

  /**
   * editText (2131362171) and edit_text (2131362173) are different constants despite their similar
   * names. edit_text_id (2131362174) is a third, separate value.
   */
  public static final int editText = 2131362171;

  public static final int edit_query = 2131362172;

  public static final int edit_text = 2131362173;

  public static final int edit_text_id = 2131362174;

  public static final int editedTv = 2131362175;

  public static final int elastic = 2131362179;

  public static final int embed = 2131362180;

  public static final int emojiIv = 2131362181;

  public static final int emojiLayout = 2131362182;

  public static final int emotionView = 2131362183;

  public static final int emptyLayout = 2131362184;

  public static final int enableScanMemberInfoSwitchView = 2131362185;

  public static final int end = 2131362186;

  public static final int endToStart = 2131362187;

  public static final int endView = 2131362188;

  public static final int end_padder = 2131362189;

  public static final int englishIv = 2131362190;

  public static final int englishLayout = 2131362191;

  public static final int enter = 2131362192;

  public static final int errorIV = 2131362196;

  public static final int errorLogLayout = 2131362197;

  public static final int escape = 2131362199;

  public static final int et_input = 2131362200;

  public static final int exitBtn = 2131362201;

  public static final int exo_ad_overlay = 2131362203;

  public static final int exo_artwork = 2131362204;

  public static final int exo_audio_track = 2131362205;

  public static final int exo_basic_controls = 2131362206;

  public static final int exo_bottom_bar = 2131362207;

  public static final int exo_buffering = 2131362208;

  public static final int exo_center_controls = 2131362209;

  public static final int exo_check = 2131362210;

  public static final int exo_content_frame = 2131362211;

  public static final int exo_controller = 2131362212;

  public static final int exo_controller_placeholder = 2131362213;

  public static final int exo_controls_background = 2131362214;

  public static final int exo_duration = 2131362215;

  public static final int exo_error_message = 2131362216;

  public static final int exo_extra_controls = 2131362217;

  public static final int exo_extra_controls_scroll_view = 2131362218;

  public static final int exo_ffwd = 2131362219;

  public static final int exo_ffwd_with_amount = 2131362220;

  public static final int exo_fullscreen = 2131362221;

  public static final int exo_icon = 2131362222;

  public static final int exo_main_text = 2131362223;

  public static final int exo_minimal_controls = 2131362224;

  public static final int exo_minimal_fullscreen = 2131362225;

  public static final int exo_next = 2131362226;

  public static final int exo_overflow_hide = 2131362227;

  public static final int exo_overflow_show = 2131362228;

  public static final int exo_overlay = 2131362229;

  public static final int exo_pause = 2131362230;

  public static final int exo_play = 2131362231;

  public static final int exo_play_pause = 2131362232;

  public static final int exo_playback_speed = 2131362233;

  public static final int exo_position = 2131362234;

  public static final int exo_prev = 2131362235;

  public static final int exo_progress = 2131362236;

  public static final int exo_progress_placeholder = 2131362237;

  public static final int exo_repeat_toggle = 2131362238;

  public static final int exo_rew = 2131362239;

  public static final int exo_rew_with_amount = 2131362240;

  public static final int exo_settings = 2131362241;

  public static final int exo_settings_listview = 2131362242;

  public static final int exo_shuffle = 2131362243;

  public static final int exo_shutter = 2131362244;

  public static final int exo_sub_text = 2131362245;

  public static final int exo_subtitle = 2131362246;

  public static final int exo_subtitles = 2131362247;

  public static final int exo_text = 2131362248;

  public static final int exo_time = 2131362249;

  public static final int exo_track_selection_view = 2131362250;

  public static final int exo_vr = 2131362251;

  public static final int expand_activities_button = 2131362252;

  public static final int expanded_menu = 2131362253;

  public static final int extensionTv = 2131362254;

  public static final int fade = 2131362255;

  public static final int fast = 2131362256;

  public static final int fastest = 2131362257;

  public static final int fileLayout = 2131362258;

  public static final int fileView = 2131362259;

  public static final int fill = 2131362260;

  public static final int filled = 2131362266;

  public static final int findContentLayout = 2131362267;

  public static final int findContentView = 2131362268;

  public static final int findUserLayout = 2131362269;

  public static final int first_image = 2131362270;

  public static final int fit = 2131362271;

  public static final int fitCenter = 2131362272;

  public static final int fitEnd = 2131362273;

  public static final int fitStart = 2131362274;

  public static final int fitXY = 2131362276;

  public static final int fit_width_tag = 2131362277;

  public static final int fixed = 2131362278;

  public static final int fixed_height = 2131362279;

  public static final int fixed_width = 2131362280;

  public static final int fl_call_hint = 2131362281;

  public static final int fl_video = 2131362282;

  public static final int flameIV = 2131362283;

  public static final int flip = 2131362284;

  public static final int floating = 2131362285;

  public static final int folder_list = 2131362286;

  public static final int followScrollView = 2131362287;

  public static final int followSystemSwitch = 2131362288;

  public static final int fontSizeLayout = 2131362289;

  public static final int fontSizeView = 2131362290;

  public static final int forbiddenAddFriendSwitchView = 2131362291;

  public static final int forbiddenIv = 2131362292;

  public static final int forever = 2131362293;

  public static final int forgetPwdTv = 2131362294;

  public static final int fragment_container = 2131362295;

  public static final int fragment_container_view_tag = 2131362296;

  public static final int fromLayout = 2131362297;

  public static final int fromNameTv = 2131362298;

  public static final int frost = 2131362299;

  public static final int fullContentLayout = 2131362300;

  public static final int fullPopupContainer = 2131362301;

  public static final int fullStaffingTv = 2131362302;

  public static final int fullscreen_header = 2131362303;

  public static final int functionIv = 2131362304;

  public static final int functionNameTv = 2131362305;

  /**
   * getVCodeBtn, getVerCodeBtn and getVerfiCodeBtn are three separate fields with consecutive
   * values 2131362306 to 2131362308. Each name must be matched exactly, letter for letter.
   */
  public static final int getVCodeBtn = 2131362306;

  public static final int getVerCodeBtn = 2131362307;

  public static final int getVerfiCodeBtn = 2131362308;

  public static final int ghost_view = 2131362309;

  public static final int ghost_view_holder = 2131362310;

  public static final int gifIv = 2131362311;

  public static final int giteeIV = 2131362312;

  public static final int githubIV = 2131362313;

  public static final int gl_horizontal_top = 2131362314;

  public static final int glide_custom_view_target_tag = 2131362315;

  public static final int gone = 2131362317;

  public static final int grid_layout = 2131362322;

  public static final int groupApproveLayout = 2131362323;

  public static final int groupAvatarDivider = 2131362324;

  public static final int groupAvatarLayout = 2131362325;

  public static final int groupIV = 2131362326;

  public static final int groupInviteConfirmSwitchView = 2131362327;

  public static final int groupLayout = 2131362328;

  public static final int groupManageLayout = 2131362329;

  public static final int groupManagerRv = 2131362330;

  public static final int groupNameLayout = 2131362331;

  public static final int groupNameTv = 2131362332;

  public static final int groupNoticeTv = 2131362333;

  public static final int groupOwnerTransLayout = 2131362334;

  public static final int groupQrLayout = 2131362335;

  public static final int groupRecyclerView = 2131362336;

  public static final int group_divider = 2131362337;

  public static final int group_rb = 2131362338;

  public static final int group_user_avatar = 2131362339;

  public static final int group_user_check_box = 2131362340;

  public static final int group_user_hint = 2131362341;

  public static final int group_user_name = 2131362342;

  public static final int guideline = 2131362345;

  public static final int gv_keybord = 2131362347;

  public static final int handlerIv = 2131362348;

  public static final int headLayout = 2131362349;

  public static final int header_title = 2131362350;

  public static final int hide_ime_id = 2131362351;

  public static final int hitTv = 2131362353;

  public static final int home = 2131362354;

  public static final int honorRequest = 2131362356;

  public static final int horizontal_divider = 2131362357;

  public static final int horizontal_only = 2131362358;

  public static final int i_chat = 2131362359;

  public static final int i_contacts = 2131362360;

  public static final int i_my = 2131362361;

  public static final int ic_flip_24 = 2131362362;

  public static final int ic_flip_24_horizontally = 2131362363;

  public static final int ic_flip_24_vertically = 2131362364;

  public static final int ic_rotate_left_24 = 2131362365;

  public static final int ic_rotate_right_24 = 2131362366;

  public static final int icon = 2131362367;

  public static final int iconIv = 2131362368;

  public static final int icon_group = 2131362369;

  public static final int icpTV = 2131362370;

  public static final int idEt = 2131362371;

  public static final int idIv = 2131362372;

  public static final int idLeftTv = 2131362373;

  public static final int idLl = 2131362374;

  public static final int idTipTv = 2131362375;

  public static final int idTv = 2131362376;

  public static final int id_edt = 2131362377;

  public static final int identifierIv = 2131362378;

  public static final int identityIv = 2131362379;

  public static final int identityLayout = 2131362380;

  public static final int identityTv = 2131362381;

  public static final int ignore = 2131362383;

  public static final int ignoreRequest = 2131362384;

  public static final int image = 2131362385;

  public static final int imageCacheTv = 2131362386;

  public static final int imageLayout = 2131362387;

  public static final int imageView = 2131362388;

  public static final int image_float_icon = 2131362389;

  public static final int image_float_icon_group = 2131362390;

  public static final int image_load = 2131362391;

  public static final int image_orientation = 2131362392;

  public static final int imgMoreIv = 2131362393;

  public static final int img_audio_device = 2131362394;

  public static final int img_blur_background = 2131362395;

  public static final int img_call_delete = 2131362396;

  public static final int img_call_details = 2131362397;

  public static final int img_camera = 2131362398;

  public static final int img_float_avatar = 2131362399;

  public static final int img_group_view_background = 2131362400;

  public static final int img_hangup = 2131362401;

  public static final int img_head = 2131362402;

  public static final int img_ic_expand = 2131362403;

  public static final int img_incoming_avatar = 2131362404;

  public static final int img_join_group_call_icon = 2131362405;

  public static final int img_loading = 2131362406;

  public static final int img_media_type = 2131362407;

  public static final int img_mute = 2131362408;

  public static final int img_switch = 2131362409;

  public static final int img_switch_camera = 2131362410;

  public static final int img_user_background = 2131362411;

  public static final int img_video_background = 2131362412;

  public static final int immediateStop = 2131362413;

  public static final int immersion_navigation_bar_view = 2131362414;

  public static final int inGroupNameLayout = 2131362415;

  public static final int inGroupNameTv = 2131362416;

  public static final int included = 2131362417;

  public static final int indeterminate = 2131362418;

  public static final int index_tag = 2131362419;

  public static final int indicatorTv = 2131362420;

  public static final int info = 2131362421;

  public static final int infoLayout = 2131362422;

  public static final int inner = 2131362423;

  public static final int inputExtractAccessories = 2131362424;

  public static final int inputExtractAction = 2131362425;

  public static final int inputLayout = 2131362426;

  public static final int inputNumTv = 2131362427;

  public static final int invisible = 2131362428;

  public static final int inviteCodeTv = 2131362429;

  public static final int inviteLayout = 2131362430;

  public static final int inviteLineView = 2131362431;

  public static final int inward = 2131362432;

  public static final int italic = 2131362434;

  public static final int item_touch_helper_previous_elevation = 2131362435;

  public static final int item_transition = 2131362436;

  public static final int ivEditor = 2131362441;

  public static final int ivImage = 2131362445;

  public static final int ivPicture = 2131362448;

  public static final int ivPlay = 2131362449;

  public static final int ivRecording = 2131362450;

  public static final int iv_audio_input = 2131362451;

  public static final int iv_audio_view = 2131362452;

  public static final int iv_background = 2131362453;

  public static final int iv_blur = 2131362454;

  public static final int iv_camera = 2131362455;

  public static final int iv_expanded = 2131362456;

  public static final int iv_float_audio_mark = 2131362457;

  public static final int iv_float_video_mark = 2131362458;

  public static final int iv_function = 2131362459;

  public static final int iv_function_switch_camera = 2131362460;

  public static final int iv_hang_up = 2131362461;

  public static final int iv_image = 2131362462;

  public static final int iv_mic = 2131362463;

  public static final int iv_network = 2131362464;

  public static final int iv_play_back = 2131362465;

  public static final int iv_play_fast = 2131362466;

  public static final int iv_play_video = 2131362467;

  public static final int iv_pop_icon = 2131362468;

  public static final int iv_slider = 2131362469;

  public static final int iv_speaker = 2131362470;

  public static final int iv_switch_camera = 2131362471;

  public static final int iv_user_avatar = 2131362472;

  public static final int iv_video_blur = 2131362473;

  public static final int iv_window_web_back = 2131362474;

  public static final int iv_window_web_close = 2131362475;

  public static final int iv_window_web_forward = 2131362476;

  public static final int iv_window_web_lager = 2131362477;

  public static final int iv_window_web_minimize = 2131362478;

  public static final int iv_window_web_smaller = 2131362479;

  public static final int joinBtn = 2131362480;

  public static final int joinGroupWayLayout = 2131362481;

  public static final int joinGroupWayTv = 2131362482;

  public static final int jumpToEnd = 2131362483;

  public static final int jumpToStart = 2131362484;

  public static final int keepAliveLayout = 2131362485;

  public static final int labeled = 2131362487;

  public static final int languageIv = 2131362488;

  public static final int languageLayout = 2131362489;

  public static final int lay_down = 2131362490;

  public static final int layout = 2131362491;

  public static final int layout_input_panel = 2131362492;

  public static final int layout_null = 2131362493;

  public static final int layout_panel = 2131362494;

  public static final int layout_record_audio = 2131362495;

  public static final int left = 2131362496;

  public static final int leftAvatarIv1 = 2131362497;

  public static final int leftForbiddenTime = 2131362498;

  public static final int leftToRight = 2131362499;

  public static final int legacy = 2131362500;

  public static final int lengthTv = 2131362501;

  public static final int line = 2131362502;

  public static final int line1 = 2131362503;

  public static final int line3 = 2131362504;

  public static final int lineView = 2131362505;

  public static final int linear = 2131362506;

  public static final int listMode = 2131362507;

  public static final int list_item = 2131362508;

  public static final int ll_answer = 2131362511;

  public static final int ll_audio_device = 2131362512;

  public static final int ll_blur = 2131362513;

  public static final int ll_call_delete = 2131362514;

  public static final int ll_call_item = 2131362515;

  public static final int ll_call_item_left = 2131362516;

  public static final int ll_callee_waiting_view = 2131362517;

  public static final int ll_camera = 2131362518;

  public static final int ll_cancel = 2131362519;

  public static final int ll_font_size_1 = 2131362520;

  public static final int ll_hangup = 2131362521;

  public static final int ll_layout_avatar = 2131362522;

  public static final int ll_mute = 2131362523;

  public static final int ll_play_menu = 2131362524;

  public static final int ll_pop_item = 2131362525;

  public static final int ll_reject = 2131362526;

  public static final int ll_switch = 2131362527;

  public static final int loadProgress = 2131362528;

  public static final int load_more_load_complete_view = 2131362529;

  public static final int load_more_load_end_view = 2131362530;

  public static final int load_more_load_fail_view = 2131362531;

  public static final int load_more_loading_view = 2131362532;

  public static final int loading = 2131362533;

  public static final int loadingView = 2131362534;

  public static final int loading_progress = 2131362535;

  public static final int loading_text = 2131362536;

  public static final int loadview = 2131362537;

  public static final int lockIv = 2131362538;

  public static final int lockLayout = 2131362539;

  public static final int lockTimeTv = 2131362540;

  public static final int logLayout = 2131362541;

  public static final int loginAuthBtn = 2131362542;

  public static final int loginAuthDescTv = 2131362543;

  public static final int loginBtn = 2131362544;

  public static final int loginOutTv = 2131362545;

  public static final int loginPwdLayout = 2131362546;

  public static final int loginTitleTv = 2131362547;

  public static final int loginTv = 2131362548;

  public static final int logoIv = 2131362549;

  public static final int m3_side_sheet = 2131362550;

  public static final int magical = 2131362551;

  public static final int mailListLayout = 2131362552;

  public static final int mainView = 2131362553;

  public static final int markdownIv = 2131362554;

  public static final int marquee = 2131362555;

  public static final int masked = 2131362556;

  public static final int match_constraint = 2131362557;

  public static final int match_parent = 2131362558;

  public static final int material_clock_display = 2131362559;

  public static final int material_clock_display_and_toggle = 2131362560;

  public static final int material_clock_face = 2131362561;

  public static final int material_clock_hand = 2131362562;

  public static final int material_clock_level = 2131362563;

  public static final int material_clock_period_am_button = 2131362564;

  public static final int material_clock_period_pm_button = 2131362565;

  public static final int material_clock_period_toggle = 2131362566;

  public static final int material_hour_text_input = 2131362567;

  public static final int material_hour_tv = 2131362568;

  public static final int material_label = 2131362569;

  public static final int material_minute_text_input = 2131362570;

  public static final int material_minute_tv = 2131362571;

  public static final int material_textinput_timepicker = 2131362572;

  public static final int material_timepicker_cancel_button = 2131362573;

  public static final int material_timepicker_container = 2131362574;

  public static final int material_timepicker_mode_button = 2131362575;

  public static final int material_timepicker_ok_button = 2131362576;

  public static final int material_timepicker_view = 2131362577;

  public static final int material_value_index = 2131362578;

  public static final int matrix = 2131362579;

  public static final int media_actions = 2131362580;

  public static final int media_controller_compat_view_tag = 2131362581;

  public static final int menuDesIv = 2131362582;

  public static final int menuIv = 2131362583;

  public static final int menuLayout = 2131362584;

  public static final int menuView = 2131362585;

  public static final int message = 2131362586;

  public static final int messageText = 2131362587;

  public static final int middle = 2131362588;

  public static final int min_width_tag = 2131362589;

  public static final int mini = 2131362590;

  public static final int ml_root = 2131362591;

  public static final int moduleLayout = 2131362592;

  public static final int month_grid = 2131362593;

  public static final int month_navigation_bar = 2131362594;

  public static final int month_navigation_fragment_toggle = 2131362595;

  public static final int month_navigation_next = 2131362596;

  public static final int month_navigation_previous = 2131362597;

  public static final int month_title = 2131362598;

  public static final int moreIv = 2131362599;

  public static final int motion_base = 2131362600;

  public static final int msgBackupLayout = 2131362601;

  public static final int msgCountTv = 2131362602;

  public static final int msgDownIv = 2131362603;

  public static final int msgLayout = 2131362604;

  public static final int msgRecoveryLayout = 2131362605;

  public static final int msgRecyclerView = 2131362606;

  public static final int msgSettingDesTv = 2131362607;

  public static final int msgSettingLayout = 2131362608;

  public static final int msgSettingSwitchView = 2131362609;

  public static final int msgStatusLayout = 2131362610;

  public static final int msgTimeTv = 2131362611;

  public static final int msgTimeView = 2131362612;

  public static final int mtrl_anchor_parent = 2131362613;

  public static final int mtrl_calendar_day_selector_frame = 2131362614;

  public static final int mtrl_calendar_days_of_week = 2131362615;

  public static final int mtrl_calendar_frame = 2131362616;

  public static final int mtrl_calendar_main_pane = 2131362617;

  public static final int mtrl_calendar_months = 2131362618;

  public static final int mtrl_calendar_selection_frame = 2131362619;

  public static final int mtrl_calendar_text_input_frame = 2131362620;

  public static final int mtrl_calendar_year_selector_frame = 2131362621;

  public static final int mtrl_card_checked_layer_id = 2131362622;

  public static final int mtrl_child_content_container = 2131362623;

  public static final int mtrl_internal_children_alpha_tag = 2131362624;

  public static final int mtrl_motion_snapshot_view = 2131362625;

  public static final int mtrl_picker_fullscreen = 2131362626;

  public static final int mtrl_picker_header = 2131362627;

  public static final int mtrl_picker_header_selection_text = 2131362628;

  public static final int mtrl_picker_header_title_and_selection = 2131362629;

  public static final int mtrl_picker_header_toggle = 2131362630;

  public static final int mtrl_picker_text_input_date = 2131362631;

  public static final int mtrl_picker_text_input_range_end = 2131362632;

  public static final int mtrl_picker_text_input_range_start = 2131362633;

  public static final int mtrl_picker_title_text = 2131362634;

  public static final int mtrl_view_tag_bottom_padding = 2131362635;

  public static final int multiView = 2131362636;

  public static final int multiply = 2131362637;

  public static final int music_seek_bar = 2131362638;

  public static final int muteIv = 2131362639;

  public static final int muteSwitchView = 2131362640;

  public static final int myTv = 2131362641;

  public static final int nameEt = 2131362642;

  public static final int nameIv = 2131362643;

  public static final int nameLayout = 2131362644;

  public static final int nameTv = 2131362645;

  public static final int navLine = 2131362646;

  public static final int navigation_bar_item_active_indicator_view = 2131362647;

  public static final int navigation_bar_item_icon_container = 2131362648;

  public static final int navigation_bar_item_icon_view = 2131362649;

  public static final int navigation_bar_item_labels_group = 2131362650;

  public static final int navigation_bar_item_large_label_view = 2131362651;

  public static final int navigation_bar_item_small_label_view = 2131362652;

  public static final int navigation_header_container = 2131362653;

  public static final int negative_btn = 2131362654;

  public static final int never = 2131362655;

  public static final int neverCompleteToEnd = 2131362656;

  public static final int neverCompleteToStart = 2131362657;

  public static final int newMsgLayout = 2131362658;

  public static final int newMsgNoticeDetailSwitch = 2131362659;

  public static final int newMsgNoticeSwitch = 2131362660;

  public static final int newVersionIv = 2131362661;

  public static final int newVersionTipIv = 2131362662;

  public static final int nickNameLayout = 2131362663;

  public static final int nickNameTv = 2131362664;

  public static final int nightIv = 2131362665;

  public static final int noState = 2131362667;

  public static final int nodataTv = 2131362668;

  public static final int nonExistent = 2131362669;

  public static final int none = 2131362670;

  public static final int normal = 2131362671;

  public static final int normalIv = 2131362672;

  public static final int normalLayout = 2131362673;

  public static final int normalTv = 2131362674;

  public static final int north = 2131362675;

  public static final int noticeLayout = 2131362676;

  public static final int noticeTv = 2131362677;

  public static final int notification_background = 2131362678;

  public static final int notification_main_column = 2131362679;

  public static final int notification_main_column_container = 2131362680;

  public static final int notifyLayout = 2131362681;

  public static final int numPwdLayout = 2131362682;

  public static final int num_edt = 2131362683;

  public static final int object_tag = 2131362684;

  public static final int off = 2131362685;

  public static final int offlineTv = 2131362686;

  public static final int on = 2131362687;

  public static final int onAttachStateChangeListener = 2131362688;

  public static final int onDateChanged = 2131362689;

  public static final int onTouch = 2131362691;

  public static final int openNoticeLayout = 2131362693;

  public static final int openRTCNoticeLayout = 2131362694;

  public static final int open_search_bar_text_view = 2131362696;

  public static final int open_search_view_background = 2131362697;

  public static final int open_search_view_clear_button = 2131362698;

  public static final int open_search_view_content_container = 2131362699;

  public static final int open_search_view_divider = 2131362700;

  public static final int open_search_view_dummy_toolbar = 2131362701;

  public static final int open_search_view_edit_text = 2131362702;

  public static final int open_search_view_header_container = 2131362703;

  public static final int open_search_view_root = 2131362704;

  public static final int open_search_view_scrim = 2131362705;

  public static final int open_search_view_search_prefix = 2131362706;

  public static final int open_search_view_status_bar_spacer = 2131362707;

  public static final int open_search_view_toolbar = 2131362708;

  public static final int open_search_view_toolbar_container = 2131362709;

  public static final int originCheckBox = 2131362710;

  public static final int originPwdEt = 2131362711;

  public static final int otherLayout = 2131362712;

  public static final int outer = 2131362713;

  public static final int outline = 2131362714;

  public static final int outward = 2131362715;

  public static final int oval = 2131362716;

  public static final int overshoot = 2131362717;

  public static final int packed = 2131362718;

  public static final int pager = 2131362719;

  public static final int panelView = 2131362720;

  public static final int panel_container = 2131362721;

  public static final int panel_emotion = 2131362722;

  public static final int panel_switch_layout = 2131362723;

  public static final int parallax = 2131362724;

  public static final int parent = 2131362725;

  public static final int parentPanel = 2131362726;

  public static final int parentRelative = 2131362727;

  public static final int parent_matrix = 2131362728;

  public static final int parent_tag = 2131362729;

  public static final int password = 2131362730;

  public static final int password_toggle = 2131362731;

  public static final int path = 2131362732;

  public static final int pathRelative = 2131362733;

  public static final int pcLoginIV = 2131362738;

  public static final int pcLoginTv = 2131362739;

  public static final int percent = 2131362741;

  public static final int permission_icon = 2131362743;

  public static final int permission_reason = 2131362744;

  public static final int permission_reason_title = 2131362745;

  public static final int phoneLayout = 2131362746;

  public static final int phoneMuteBtn = 2131362747;

  public static final int phoneNumTv = 2131362748;

  public static final int phoneRb = 2131362749;

  public static final int phoneSearchLayout = 2131362750;

  public static final int phoneTv = 2131362751;

  public static final int photoViewContainer = 2131362752;

  public static final int pin = 2131362753;

  /**
   * pinIV (2131362754) and pinIv (2131362755) differ only in the case of the final letter, and
   * each has its own value.
   */
  public static final int pinIV = 2131362754;

  public static final int pinIv = 2131362755;

  public static final int pinnedIndicatorRv = 2131362756;

  public static final int pinnedLayout = 2131362757;

  public static final int pinnedListIv = 2131362758;

  public static final int pinnedMessageRv = 2131362759;

  public static final int pinnedMessageVp = 2131362760;

  public static final int pinnedMessagesIv = 2131362761;

  public static final int placeholderView = 2131362762;

  public static final int plain_text = 2131362763;

  public static final int playBtn = 2131362764;

  public static final int playIv = 2131362765;

  public static final int playerView = 2131362766;

  public static final int pop_boot_error_change_tv = 2131362768;

  public static final int pop_boot_error_iv = 2131362769;

  public static final int pop_boot_error_retry_tv = 2131362770;

  public static final int pop_boot_error_tip_tv = 2131362771;

  public static final int position = 2131362774;

  public static final int positionPopupContainer = 2131362775;

  public static final int positive_btn = 2131362776;

  public static final int postLayout = 2131362777;

  public static final int pp_layout_cancel = 2131362778;

  public static final int pressed = 2131362779;

  public static final int preview_image = 2131362781;

  public static final int privacyPolicyLayout = 2131362782;

  public static final int progress = 2131362783;

  /**
   * progressBar (2131362784) and progress_bar (2131362788) are separate constants, with
   * progress_circular and progress_horizontal close by. Pick the exact spelling that the referring
   * code expects.
   */
  public static final int progressBar = 2131362784;

  public static final int progressLayout = 2131362785;

  public static final int progressTv = 2131362786;

  public static final int progressView = 2131362787;

  public static final int progress_bar = 2131362788;

  public static final int progress_circular = 2131362789;

  public static final int progress_horizontal = 2131362790;

  public static final int ps_complete_select = 2131362791;

  public static final int ps_iv_arrow = 2131362792;

  public static final int ps_iv_delete = 2131362793;

  public static final int ps_iv_left_back = 2131362794;

  public static final int ps_rl_album_bg = 2131362795;

  public static final int ps_rl_album_click = 2131362796;

  public static final int ps_tv_cancel = 2131362797;

  public static final int ps_tv_complete = 2131362798;

  public static final int ps_tv_editor = 2131362799;

  public static final int ps_tv_photo = 2131362800;

  public static final int ps_tv_preview = 2131362801;

  public static final int ps_tv_select_num = 2131362802;

  public static final int ps_tv_selected = 2131362803;

  public static final int ps_tv_selected_word = 2131362804;

  public static final int ps_tv_title = 2131362805;

  public static final int ps_tv_video = 2131362806;

  public static final int pull_out = 2131362807;

  public static final int pushBlackLayout = 2131362808;

  public static final int pwdAgainEt = 2131362809;

  public static final int pwdDialog = 2131362810;

  public static final int pwdEt = 2131362811;

  public static final int pyTv = 2131362812;

  public static final int qrDescTv = 2131362813;

  public static final int qrIv = 2131362814;

  public static final int qrLayout = 2131362815;

  public static final int qrTv = 2131362816;

  public static final int quickSideBarTipsView = 2131362817;

  public static final int quickSideBarView = 2131362818;

  public static final int radial = 2131362819;

  public static final int radio = 2131362820;

  public static final int reactionsView = 2131362822;

  public static final int receivedNameTv = 2131362823;

  public static final int receivedTextNameTv = 2131362824;

  public static final int record_content = 2131362826;

  public static final int record_tips = 2131362827;

  public static final int rectangle = 2131362828;

  public static final int rectangleHorizontalOnly = 2131362829;

  public static final int rectangleVerticalOnly = 2131362830;

  public static final int rectangles = 2131362831;

  public static final int recvLayout = 2131362832;

  public static final int recvLayout1 = 2131362833;

  public static final int recycle_view_list = 2131362834;

  public static final int recycler = 2131362835;

  public static final int recyclerView = 2131362836;

  public static final int recyclerViewContentLayout = 2131362837;

  public static final int recyclerViewLayout = 2131362838;

  public static final int refreshIv = 2131362841;

  public static final int refreshLayout = 2131362842;

  public static final int registerBtn = 2131362843;

  public static final int registerTitleTv = 2131362844;

  public static final int remarkEt = 2131362845;

  public static final int remarkLayout = 2131362846;

  public static final int remarkTv = 2131362847;

  public static final int remindCountTv = 2131362848;

  public static final int remindLayout = 2131362849;

  public static final int reportLayout = 2131362850;

  public static final int report_drawn = 2131362851;

  public static final int resetPwdTitleTv = 2131362852;

  public static final int resultView = 2131362854;

  public static final int result_tv = 2131362855;

  public static final int reverseSawtooth = 2131362856;

  public static final int rg = 2131362857;

  public static final int right = 2131362858;

  public static final int rightIv = 2131362859;

  public static final int rightToLeft = 2131362860;

  public static final int rightView = 2131362861;

  public static final int right_icon = 2131362862;

  public static final int right_side = 2131362863;

  public static final int rl_layout_call_hint = 2131362864;

  public static final int rl_layout_call_time = 2131362865;

  public static final int rl_layout_function = 2131362866;

  public static final int rl_layout_invite_user = 2131362867;

  public static final int rl_layout_video_group = 2131362868;

  public static final int rl_single_function = 2131362869;

  public static final int rl_single_time = 2131362870;

  public static final int rl_title_bar = 2131362871;

  public static final int rl_video_big = 2131362872;

  public static final int rl_video_small = 2131362873;

  public static final int rl_video_view = 2131362874;

  public static final int roleTv = 2131362875;

  public static final int rootView = 2131362876;

  public static final int rootViewBg = 2131362877;

  public static final int round = 2131362878;

  public static final int roundLayout = 2131362879;

  public static final int round_group = 2131362880;

  public static final int rounded = 2131362881;

  public static final int row_index_key = 2131362882;

  public static final int rtcView = 2131362883;

  public static final int rvMedias = 2131362885;

  public static final int rv_content = 2131362886;

  public static final int rv_user_list = 2131362887;

  public static final int saveBtn = 2131362888;

  public static final int saveSwitchView = 2131362889;

  public static final int save_non_transition_alpha = 2131362890;

  public static final int save_overlay_view = 2131362891;

  public static final int sawtooth = 2131362892;

  public static final int scView = 2131362893;

  public static final int scale = 2131362894;

  public static final int scanLayout = 2131362895;

  public static final int screen = 2131362896;

  public static final int screenLockStatusTv = 2131362897;

  public static final int screenPwdLayout = 2131362898;

  public static final int screenshotSwitchView = 2131362899;

  public static final int scrollIndicatorDown = 2131362901;

  public static final int scrollIndicatorUp = 2131362902;

  /**
   * scrollView (2131362903) and scroll_view (2131362905) are distinct fields with different
   * values.
   */
  public static final int scrollView = 2131362903;

  public static final int scroll_video_layout = 2131362904;

  public static final int scroll_view = 2131362905;

  public static final int scrollable = 2131362906;

  public static final int searchBtn = 2131362907;

  public static final int searchEt = 2131362908;

  public static final int searchIv = 2131362909;

  public static final int searchKeyTv = 2131362910;

  public static final int searchLayout = 2131362911;

  public static final int searchTipTv = 2131362912;

  public static final int searchTitleTv = 2131362913;

  public static final int searchTv = 2131362914;

  public static final int search_badge = 2131362915;

  public static final int search_bar = 2131362916;

  public static final int search_button = 2131362917;

  public static final int search_close_btn = 2131362918;

  public static final int search_edit_frame = 2131362919;

  public static final int search_go_btn = 2131362920;

  public static final int search_mag_icon = 2131362921;

  public static final int search_plate = 2131362922;

  public static final int search_src_text = 2131362923;

  public static final int search_voice_btn = 2131362924;

  public static final int seek_bar = 2131362925;

  public static final int seekbar_slider = 2131362926;

  public static final int selectIv = 2131362927;

  public static final int selectUserRecyclerView = 2131362928;

  public static final int select_click_area = 2131362929;

  public static final int select_dialog_listview = 2131362930;

  public static final int selected = 2131362931;

  public static final int selection_type = 2131362932;

  /**
   * sendBtn (2131362933) and send_btn (2131362940) differ only in naming style and hold different
   * numbers.
   */
  public static final int sendBtn = 2131362933;

  public static final int sendCodeTv = 2131362934;

  public static final int sendIV = 2131362935;

  public static final int sendLayout = 2131362936;

  public static final int sendMsgBtn = 2131362937;

  public static final int sendNameTv = 2131362938;

  public static final int sendSplitTv = 2131362939;

  public static final int send_btn = 2131362940;

  public static final int send_msg_layout = 2131362941;

  public static final int settingIV = 2131362943;

  public static final int sexIv = 2131362944;

  public static final int sexLayout = 2131362945;

  public static final int sexTv = 2131362946;

  public static final int shadowLayout = 2131362947;

  public static final int shareLayout = 2131362948;

  public static final int sharedValueSet = 2131362949;

  public static final int sharedValueUnset = 2131362950;

  public static final int shockLayout = 2131362951;

  public static final int shockSwitch = 2131362952;

  public static final int shortcut = 2131362953;

  public static final int showAllMembersTv = 2131362954;

  public static final int showNickSwitchView = 2131362957;

  public static final int signRg = 2131362959;

  public static final int simplifiedChineseIv = 2131362960;

  public static final int simplifiedChineseLayout = 2131362961;

  public static final int sin = 2131362962;

  public static final int singleBox = 2131362963;

  public static final int single_click_tag_last_single_click_millis = 2131362964;

  public static final int single_rb = 2131362965;

  public static final int sizeTv = 2131362966;

  public static final int skipped = 2131362968;

  public static final int slide = 2131362969;

  public static final int slide_reference_view = 2131362970;

  public static final int slow = 2131362971;

  public static final int slowest = 2131362972;

  public static final int snackbar_action = 2131362973;

  public static final int snackbar_text = 2131362974;

  public static final int solid = 2131362977;

  public static final int solid_line = 2131362978;

  public static final int sourceFromTv = 2131362979;

  public static final int south = 2131362980;

  public static final int spacer = 2131362981;

  public static final int special_effects_controller_view_tag = 2131362982;

  public static final int spherical_gl_surface_view = 2131362983;

  /**
   * spinKit (2131362984) and spin_kit (2131362985) are adjacent in value but are two separate
   * constants.
   */
  public static final int spinKit = 2131362984;

  public static final int spin_kit = 2131362985;

  public static final int spline = 2131362986;

  public static final int split_action_bar = 2131362987;

  public static final int spread = 2131362988;

  public static final int spread_inside = 2131362989;

  public static final int spring = 2131362990;

  public static final int square = 2131362991;

  public static final int src_atop = 2131362992;

  public static final int src_in = 2131362993;

  public static final int src_over = 2131362994;

  public static final int srl_classics_arrow = 2131362995;

  public static final int srl_classics_center = 2131362996;

  public static final int srl_classics_progress = 2131362997;

  public static final int srl_classics_title = 2131362998;

  public static final int srl_classics_update = 2131362999;

  public static final int srl_tag = 2131363000;

  public static final int standard = 2131363001;

  public static final int start = 2131363002;

  public static final int startBtn = 2131363003;

  public static final int startHorizontal = 2131363004;

  public static final int startToEnd = 2131363005;

  public static final int startVertical = 2131363006;

  public static final int state_current = 2131363007;

  public static final int state_default = 2131363008;

  public static final int state_exit = 2131363009;

  public static final int state_origin = 2131363010;

  public static final int state_temp = 2131363011;

  public static final int state_thumb = 2131363012;

  public static final int state_touch_drag = 2131363013;

  public static final int state_touch_scale = 2131363014;

  public static final int staticLayout = 2131363015;

  public static final int staticPostLayout = 2131363016;

  public static final int statusBarView = 2131363017;

  public static final int statusIV = 2131363018;

  public static final int statusTv = 2131363020;

  public static final int status_bar_latest_event_content = 2131363021;

  public static final int stickSwitchView = 2131363022;

  public static final int stickerIv = 2131363023;

  public static final int stop = 2131363024;

  public static final int stretch = 2131363025;

  public static final int submenuarrow = 2131363026;

  public static final int submitBtn = 2131363027;

  public static final int submit_area = 2131363028;

  public static final int subtitleCountTv = 2131363029;

  public static final int subtitleTv = 2131363030;

  public static final int subtitleView = 2131363031;

  public static final int support_container = 2131363033;

  public static final int sureBtn = 2131363034;

  public static final int surface_view = 2131363035;

  public static final int sweep = 2131363036;

  public static final int swipe = 2131363037;

  public static final int swipe_content = 2131363038;

  public static final int swipe_left = 2131363039;

  public static final int swipe_right = 2131363040;

  public static final int systemFileTv = 2131363041;

  public static final int systemRootView = 2131363042;

  public static final int systemTv = 2131363043;

  public static final int tabMode = 2131363044;

  public static final int tab_layout = 2131363046;

  public static final int tag_accessibility_actions = 2131363047;

  public static final int tag_accessibility_clickable_spans = 2131363048;

  public static final int tag_accessibility_heading = 2131363049;

  public static final int tag_accessibility_pane_title = 2131363050;

  public static final int tag_inner_adapter = 2131363051;

  public static final int tag_layout_manager = 2131363052;

  public static final int tag_on_apply_window_listener = 2131363053;

  public static final int tag_on_receive_content_listener = 2131363054;

  public static final int tag_on_receive_content_mime_types = 2131363055;

  public static final int tag_screen_reader_focusable = 2131363056;

  public static final int tag_state_description = 2131363057;

  public static final int tag_transition_group = 2131363058;

  public static final int tag_unhandled_key_event_manager = 2131363059;

  public static final int tag_unhandled_key_listeners = 2131363060;

  public static final int tag_window_insets_animation_callback = 2131363061;

  public static final int testLayout = 2131363062;

  public static final int text = 2131363063;

  public static final int text2 = 2131363064;

  public static final int textContentLayout = 2131363065;

  public static final int textSizeTv1 = 2131363067;

  public static final int textSizeTv2 = 2131363068;

  public static final int textSizeTv3 = 2131363069;

  public static final int textSpacerNoButtons = 2131363070;

  public static final int textSpacerNoTitle = 2131363071;

  public static final int textSwitcher = 2131363073;

  public static final int textView = 2131363075;

  public static final int textWatcher = 2131363076;

  public static final int text_input_end_icon = 2131363077;

  public static final int text_input_error_icon = 2131363078;

  public static final int text_input_start_icon = 2131363079;

  public static final int textinput_counter = 2131363080;

  public static final int textinput_error = 2131363081;

  public static final int textinput_helper_text = 2131363082;

  public static final int textinput_placeholder = 2131363083;

  public static final int textinput_prefix_text = 2131363084;

  public static final int textinput_suffix_text = 2131363085;

  public static final int texture_view = 2131363086;

  public static final int thirdShareLayout = 2131363087;

  public static final int time = 2131363088;

  public static final int timeTv = 2131363090;

  public static final int tipTv = 2131363091;

  public static final int tips = 2131363092;

  public static final int tips_title = 2131363093;

  /**
   * title (2131363094) is separate from title_bar (2131363109) and from the many camel-case title
   * names between them, which sort before the underscore form.
   */
  public static final int title = 2131363094;

  public static final int titleBarLayout = 2131363095;

  public static final int titleBottomLinView = 2131363096;

  public static final int titleCenterTv = 2131363097;

  public static final int titleDividerNoCustom = 2131363098;

  public static final int titleEndView = 2131363099;

  public static final int titleLayout = 2131363100;

  public static final int titleRightBtn = 2131363101;

  public static final int titleRightIv = 2131363102;

  public static final int titleRightIvLeft = 2131363103;

  public static final int titleRightLayout = 2131363104;

  public static final int titleRightLoadingIv = 2131363105;

  public static final int titleRightTv = 2131363106;

  public static final int titleTv = 2131363107;

  public static final int titleView = 2131363108;

  public static final int title_bar = 2131363109;

  public static final int title_bar_line = 2131363110;

  public static final int title_template = 2131363111;

  public static final int toastIv = 2131363112;

  public static final int toastLayout = 2131363113;

  public static final int toastTv = 2131363114;

  public static final int toolbarRecyclerView = 2131363116;

  public static final int toolbar_group = 2131363117;

  public static final int top = 2131363118;

  public static final int topBg = 2131363119;

  public static final int topBgIv = 2131363120;

  public static final int topLayout = 2131363121;

  public static final int topLockIv = 2131363122;

  public static final int topPanel = 2131363123;

  public static final int topRecyclerView = 2131363124;

  public static final int top_line = 2131363127;

  public static final int top_status_bar = 2131363128;

  public static final int touch_outside = 2131363129;

  public static final int transition_clip = 2131363133;

  public static final int transition_current_scene = 2131363134;

  public static final int transition_image_transform = 2131363135;

  public static final int transition_layout_save = 2131363136;

  public static final int transition_pause_alpha = 2131363137;

  public static final int transition_position = 2131363138;

  public static final int transition_scene_layoutid_cache = 2131363139;

  public static final int transition_transform = 2131363140;

  public static final int triangle = 2131363141;

  public static final int tuicore_permission_layout = 2131363142;

  /**
   * The camel-case tv names, such as tvCamera and tvTitle, sort before every tv_ name. So tvTitle
   * (2131363162) and tv_title (2131363216) sit far apart in both position and value.
   */
  public static final int tvCamera = 2131363146;

  public static final int tvCheck = 2131363147;

  public static final int tvTitle = 2131363162;

  public static final int tv_audio_device = 2131363166;

  public static final int tv_audio_name = 2131363167;

  public static final int tv_blur = 2131363168;

  public static final int tv_call_delete = 2131363169;

  public static final int tv_call_status = 2131363170;

  public static final int tv_call_time = 2131363171;

  public static final int tv_call_title = 2131363172;

  public static final int tv_call_user_id = 2131363173;

  /**
   * tv_camera (2131363174) is a separate constant from tvCamera (2131363146). The two differ only
   * in naming style.
   */
  public static final int tv_camera = 2131363174;

  public static final int tv_cancel = 2131363175;

  public static final int tv_clear_call_history = 2131363176;

  public static final int tv_clear_cancel = 2131363177;

  public static final int tv_confirm = 2131363178;

  public static final int tv_content = 2131363179;

  public static final int tv_current_data_time = 2131363180;

  public static final int tv_current_time = 2131363181;

  public static final int tv_data_empty = 2131363182;

  public static final int tv_desc = 2131363183;

  public static final int tv_duration = 2131363184;

  public static final int tv_float_call_status = 2131363185;

  public static final int tv_float_desc = 2131363186;

  public static final int tv_float_title = 2131363187;

  public static final int tv_folder_name = 2131363188;

  public static final int tv_function = 2131363189;

  public static final int tv_incoming_title = 2131363190;

  public static final int tv_load_more_message = 2131363192;

  public static final int tv_media_tag = 2131363193;

  public static final int tv_mic = 2131363194;

  public static final int tv_name = 2131363195;

  public static final int tv_pager_indicator = 2131363196;

  public static final int tv_pass1 = 2131363197;

  public static final int tv_pass2 = 2131363198;

  public static final int tv_pass3 = 2131363199;

  public static final int tv_pass4 = 2131363200;

  public static final int tv_pass5 = 2131363201;

  public static final int tv_pass6 = 2131363202;

  public static final int tv_pop_func = 2131363209;

  public static final int tv_prompt = 2131363210;

  public static final int tv_save = 2131363211;

  public static final int tv_select_tag = 2131363212;

  public static final int tv_speaker = 2131363213;

  public static final int tv_switch_camera = 2131363214;

  public static final int tv_text = 2131363215;

  public static final int tv_title = 2131363216;

  public static final int tv_total_duration = 2131363217;

  public static final int tv_user_hint = 2131363218;

  public static final int tv_user_name = 2131363219;

  public static final int tv_video_camera = 2131363220;

  public static final int tv_window_drag_tip = 2131363221;

  public static final int tx_cloud_view = 2131363222;

  public static final int unchecked = 2131363223;

  public static final int underline = 2131363224;

  public static final int uniform = 2131363225;

  public static final int unlabeled = 2131363226;

  public static final int unsetNoticeLayout = 2131363227;

  public static final int unusedTv = 2131363228;

  public static final int up = 2131363229;

  public static final int urlTv = 2131363230;

  public static final int userAgreementLayout = 2131363232;

  public static final int userCardAvatarIv = 2131363233;

  public static final int userLayout = 2131363234;

  public static final int userNameTv = 2131363235;

  public static final int userRecyclerView = 2131363236;

  public static final int verfiEt = 2131363237;

  public static final int versionTv = 2131363238;

  public static final int vertical_divider = 2131363239;

  public static final int vertical_only = 2131363240;

  public static final int videoCallIv = 2131363241;

  public static final int videoLayout = 2131363242;

  public static final int videoPlayIv = 2131363243;

  public static final int video_decoder_gl_surface_view = 2131363244;

  public static final int video_function_view_transition = 2131363245;

  public static final int video_line = 2131363246;

  public static final int view1 = 2131363247;

  public static final int view2 = 2131363248;

  public static final int view3 = 2131363249;

  public static final int view4 = 2131363250;

  public static final int view5 = 2131363251;

  public static final int view6 = 2131363252;

  public static final int viewBorder = 2131363253;

  public static final int viewContentLayout = 2131363254;

  public static final int viewGroupLayout = 2131363255;

  /**
   * viewLine (2131363256) and view_line (2131363260) are separate fields with different values.
   */
  public static final int viewLine = 2131363256;

  public static final int viewPage = 2131363257;

  public static final int view_decoration = 2131363258;

  public static final int view_image_watcher = 2131363259;

  public static final int view_line = 2131363260;

  public static final int view_offset_helper = 2131363261;

  public static final int view_separate = 2131363262;

  public static final int view_transition = 2131363263;

  public static final int view_tree_lifecycle_owner = 2131363264;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 2131363265;

  public static final int view_tree_saved_state_registry_owner = 2131363266;

  public static final int view_tree_view_model_store_owner = 2131363267;

  public static final int visible = 2131363269;

  public static final int visible_removing_fragment_view_tag = 2131363270;

  public static final int voiceCallIv = 2131363271;

  public static final int voiceLayout = 2131363272;

  public static final int voiceShockDescTv = 2131363273;

  public static final int voiceSwitch = 2131363274;

  public static final int voiceTimeTv = 2131363275;

  public static final int voiceWaveform = 2131363276;

  public static final int vp = 2131363277;

  public static final int vv_divider = 2131363279;

  public static final int waveVoiceView = 2131363282;

  public static final int webIv = 2131363283;

  public static final int webLoginDescTv = 2131363284;

  public static final int webView = 2131363285;

  public static final int west = 2131363286;

  public static final int when_playing = 2131363287;

  public static final int width_tag = 2131363288;

  public static final int window_web_content = 2131363289;

  public static final int with_icon = 2131363291;

  public static final int withinBounds = 2131363292;

  public static final int wkBaseContentLayout = 2131363293;

  public static final int wrap = 2131363294;

  public static final int wrap_content = 2131363295;

  public static final int wrap_content_constrained = 2131363296;

  public static final int wv_window_web_content = 2131363297;

  /**
   * x_left sorts before xpopup_divider because the underscore has a lower character code than 'p'.
   * The last value in the class, zoom, is 2131363303.
   */
  public static final int x_left = 2131363298;

  public static final int x_right = 2131363299;

  public static final int xpopup_divider = 2131363300;

  public static final int xpopup_divider1 = 2131363301;

  public static final int xpopup_divider2 = 2131363302;

  public static final int zoom = 2131363303;

  /**
   * The private constructor means no instance of this class can be created from outside it.
   * Together with the final class modifier, callers can only read the static fields.
   */
  private R$id() {}
}
