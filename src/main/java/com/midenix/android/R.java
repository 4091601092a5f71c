package com.midenix.android;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int in = 0x7f020020;

    public static int out = 0x7f020024;

    public static int slide_in_left = 0x7f010027;

    public static int slide_out_right = 0x7f010028;
  }

  public static final class attr {
    private attr() {}

    public static int backgroundColor = 0x7f030043;

    /** 绑定生命周期 */
    public static int bindLifeCircle = 0x7f030078;

    /** 书圆角 */
    public static int bookRadius = 0x7f03007a;

    /** 边框颜色 */
    public static int borderColor = 0x7f03007b;

    /** 边框大小 */
    public static int borderSize = 0x7f03007e;

    /** 底部偏移值 */
    public static int bottomOffset = 0x7f030084;

    /** 底部阴影高度 */
    public static int bottomShadowHeight = 0x7f030085;

    /** 背景图 */
    public static int cardBackground = 0x7f0300a1;

    /** 卡片背景色 */
    public static int cardBackgroundColor = 0x7f0300a2;

    /** 圆形边框半径 */
    public static int circleRadius = 0x7f0300d6;

    /** 每个box代表的内容数量 */
    public static int contentNumber = 0x7f03012e;

    /** Box框展示模式 */
    public static int contentShowMode = 0x7f030137;

    /** 圆角大小 */
    public static int cornerRadius = 0x7f030140;

    /** 弧度 */
    public static int corner_size = 0x7f030146;

    /** 光标颜色 */
    public static int cursorColor = 0x7f03014f;

    public static int cursorDuration = 0x7f030150;

    /** 光标高度 */
    public static int cursorHeight = 0x7f030151;

    /** 光标宽度 */
    public static int cursorWidth = 0x7f030152;

    /** 曲率 */
    public static int curvature = 0x7f030153;

    /** 弯曲阴影效果 */
    public static int curveShadowEffect = 0x7f030155;

    public static int divisionLineColor = 0x7f030179;

    public static int divisionLineSize = 0x7f03017a;

    public static int elevation = 0x7f030192;

    public static int elevationAffectShadowColor = 0x7f030193;

    public static int elevationAffectShadowSize = 0x7f030194;

    public static int fixedContentHeight = 0x7f0301c9;

    public static int fixedContentWidth = 0x7f0301ca;

    public static int gradientColors = 0x7f0301fc;

    public static int gradientDirection = 0x7f0301fd;

    public static int gradientSizeFollowView = 0x7f0301fe;

    public static int inputBoxSquare = 0x7f03022e;

    public static int inputBoxStyle = 0x7f03022f;

    public static int leftBottomCornerRadius = 0x7f0302af;

    public static int leftOffset = 0x7f0302b0;

    public static int leftShadowWidth = 0x7f0302b1;

    public static int leftTopCornerRadius = 0x7f0302b2;

    public static int linearBookEffect = 0x7f0302b8;

    /** 页角 */
    public static int paperCorner = 0x7f030359;

    public static int paperSyncCorner = 0x7f03035a;

    public static int rightBottomCornerRadius = 0x7f03038d;

    public static int rightOffset = 0x7f03038e;

    public static int rightShadowWidth = 0x7f03038f;

    public static int rightTopCornerRadius = 0x7f030390;

    /** 阴影颜色 */
    public static int shadowColor = 0x7f0303a5;

    public static int shadowFluidShape = 0x7f0303a6;

    /** 阴影大小 */
    public static int shadowSize = 0x7f0303a7;

    public static int shadowStartAlpha = 0x7f0303a8;

    public static int spaceSize = 0x7f0303c3;

    public static int strokeColor = 0x7f030419;

    public static int strokeWidth = 0x7f03041a;

    public static int topOffset = 0x7f0304ba;

    public static int topShadowHeight = 0x7f0304bb;

    public static int underlineFocusColor = 0x7f0304d2;

    public static int underlineNormalColor = 0x7f0304d3;

    public static int useShadowPool = 0x7f0304d7;

    /** x轴的偏移 */
    public static int xOffset = 0x7f030519;

    /** y轴的偏移 */
    public static int yOffset = 0x7f03051a;
  }

  public static final class color {
    private color() {}

    public static int AliceBlue = 0x7f050000;

    public static int Azure = 0x7f050001;

    public static int Blue = 0x7f050002;

    public static int BlueViolet = 0x7f050003;

    public static int CadetBlue = 0x7f050004;

    public static int CornflowerBlue = 0x7f050005;

    public static int DarkBlue = 0x7f050006;

    public static int DarkMagenta = 0x7f050007;

    public static int DarkOrchid = 0x7f050008;

    public static int DarkSlateBlue = 0x7f050009;

    public static int DarkVoile = 0x7f05000a;

    public static int DeepPink = 0x7f05000b;

    public static int DeepSkyBlue = 0x7f05000c;

    public static int DodgeBlue = 0x7f05000d;

    public static int GhostWhite = 0x7f05000e;

    public static int HotPink = 0x7f05000f;

    public static int Indigo = 0x7f050010;

    public static int Lavender = 0x7f050011;

    public static int LavenderBlush = 0x7f050012;

    public static int LightBLue = 0x7f050013;

    public static int LightSkyBlue = 0x7f050014;

    public static int LightSlateGray = 0x7f050015;

    public static int LightSteelBlue = 0x7f050016;

    public static int Magenta = 0x7f050017;

    public static int MediumBlue = 0x7f050018;

    public static int MediumOrchid = 0x7f050019;

    public static int MediumPurple = 0x7f05001a;

    public static int MediumSlateBlue = 0x7f05001b;

    public static int MediumVioletRed = 0x7f05001c;

    public static int MidnightBlue = 0x7f05001d;

    public static int Navy = 0x7f05001e;

    public static int Orchid = 0x7f05001f;

    public static int PaleGreen = 0x7f050020;

    public static int PaleVioletRed = 0x7f050021;

    public static int PowDerBlue = 0x7f050022;

    public static int Purple = 0x7f050023;

    public static int RoyalBlue = 0x7f050024;

    public static int SkyBlue = 0x7f050025;

    public static int SlateBlue = 0x7f050026;

    public static int SlateGray = 0x7f050027;

    public static int SteelBlue = 0x7f050028;

    public static int Violet = 0x7f050029;

    public static int app_color_them = 0x7f050047;

    public static int app_color_them_80 = 0x7f050048;

    public static int bga_pp_activity_bg = 0x7f05004d;

    public static int bga_pp_btn_confirm_disabled = 0x7f05004e;

    public static int bga_pp_btn_confirm_enabled = 0x7f05004f;

    public static int bga_pp_btn_confirm_pressed = 0x7f050050;

    public static int bga_pp_colorPrimary = 0x7f050051;

    public static int bga_pp_colorPrimaryDark = 0x7f050052;

    public static int bga_pp_loading_progress_centerColor = 0x7f050053;

    public static int bga_pp_loading_progress_endColor = 0x7f050054;

    public static int bga_pp_loading_progress_startColor = 0x7f050055;

    public static int bga_pp_navigationBarColor = 0x7f050056;

    public static int bga_pp_photo_selected_mask = 0x7f050057;

    public static int black = 0x7f050058;

    public static int black_2b = 0x7f050059;

    public static int black_60 = 0x7f05005a;

    public static int bottom_nav_text_color = 0x7f05005b;

    public static int c999 = 0x7f050064;

    public static int collect_black = 0x7f05006c;

    public static int colorPopupItemBg = 0x7f05006d;

    public static int colorPopupLayoutBg = 0x7f05006e;

    public static int colorPrimaryDark = 0x7f05006f;

    public static int colorStatusBarBlue = 0x7f050070;

    public static int color_black = 0x7f050071;

    public static int color_blue = 0x7f050072;

    public static int color_e5e5e5 = 0x7f050073;

    public static int color_hint = 0x7f050074;

    public static int color_line = 0x7f050075;

    public static int crimson = 0x7f050076;

    public static int darkGray = 0x7f050077;

    public static int default_status_color = 0x7f050078;

    public static int dialog_bg = 0x7f05009f;

    public static int et_bg_f2 = 0x7f0500a6;

    public static int find_page_gray = 0x7f0500a7;

    public static int gray = 0x7f0500aa;

    public static int gray_74 = 0x7f0500ab;

    public static int gray_black3 = 0x7f0500ac;

    public static int gray_gauze = 0x7f0500ad;

    public static int green = 0x7f0500ae;

    public static int home_back = 0x7f0500b1;

    public static int home_menu_txt_gray = 0x7f0500b2;

    public static int home_news_des_gray = 0x7f0500b3;

    public static int home_text = 0x7f0500b4;

    public static int homeselect = 0x7f0500b5;

    public static int light_black = 0x7f0500b6;

    public static int light_gray = 0x7f0500b7;

    public static int light_pink = 0x7f0500b8;

    public static int like_text_black = 0x7f0500b9;

    public static int line_gray = 0x7f0500ba;

    public static int live_comment = 0x7f0500bb;

    public static int message_black = 0x7f050262;

    public static int ol_black_text = 0x7f050298;

    public static int ol_gray = 0x7f050299;

    public static int orange = 0x7f05029a;

    public static int orange_gauze = 0x7f05029b;

    public static int page_loading_progress_centerColor = 0x7f05029c;

    public static int page_loading_progress_endColor = 0x7f05029d;

    public static int page_loading_progress_startColor = 0x7f05029e;

    public static int personal_gray = 0x7f05029f;

    public static int pink = 0x7f0502a0;

    public static int pink_gauze = 0x7f0502a1;

    public static int pink_two = 0x7f0502a2;

    public static int purple = 0x7f0502ab;

    public static int purple_200 = 0x7f0502ac;

    public static int purple_500 = 0x7f0502ad;

    public static int purple_700 = 0x7f0502ae;

    public static int purple_gauze = 0x7f0502af;

    public static int push_msg_gray_line = 0x7f0502b0;

    public static int red = 0x7f0502b2;

    public static int teal_200 = 0x7f0502c0;

    public static int teal_700 = 0x7f0502c1;

    public static int text_color_grey = 0x7f0502c5;

    public static int text_gray_color = 0x7f0502c6;

    public static int text_null_color = 0x7f0502c7;

    public static int thinPurple = 0x7f0502c8;

    public static int toast_black = 0x7f0502c9;

    public static int transparent = 0x7f0502cc;

    public static int white = 0x7f0502d4;

    public static int white_5 = 0x7f0502d5;

    public static int 李子 = 0x7f0502d6;
  }

  public static final class dimen {
    private dimen() {}

    public static int dp_1 = 0x7f060093;

    public static int dp_10 = 0x7f060094;

    public static int dp_100 = 0x7f060095;

    public static int dp_11 = 0x7f060096;

    public static int dp_110 = 0x7f060097;

    public static int dp_12 = 0x7f060098;

    public static int dp_120 = 0x7f060099;

    public static int dp_13 = 0x7f06009a;

    public static int dp_130 = 0x7f06009b;

    public static int dp_14 = 0x7f06009c;

    public static int dp_140 = 0x7f06009d;

    public static int dp_15 = 0x7f06009e;

    public static int dp_150 = 0x7f06009f;

    public static int dp_16 = 0x7f0600a0;

    public static int dp_160 = 0x7f0600a1;

    public static int dp_17 = 0x7f0600a2;

    public static int dp_170 = 0x7f0600a3;

    public static int dp_18 = 0x7f0600a4;

    public static int dp_180 = 0x7f0600a5;

    public static int dp_19 = 0x7f0600a6;

    public static int dp_190 = 0x7f0600a7;

    public static int dp_1_5 = 0x7f0600a8;

    public static int dp_2 = 0x7f0600a9;

    public static int dp_20 = 0x7f0600aa;

    public static int dp_200 = 0x7f0600ab;

    public static int dp_21 = 0x7f0600ac;

    public static int dp_22 = 0x7f0600ad;

    public static int dp_23 = 0x7f0600ae;

    public static int dp_24 = 0x7f0600af;

    public static int dp_25 = 0x7f0600b0;

    public static int dp_26 = 0x7f0600b1;

    public static int dp_27 = 0x7f0600b2;

    public static int dp_28 = 0x7f0600b3;

    public static int dp_29 = 0x7f0600b4;

    public static int dp_2_5 = 0x7f0600b5;

    public static int dp_3 = 0x7f0600b6;

    public static int dp_30 = 0x7f0600b7;

    public static int dp_31 = 0x7f0600b8;

    public static int dp_32 = 0x7f0600b9;

    public static int dp_33 = 0x7f0600ba;

    public static int dp_34 = 0x7f0600bb;

    public static int dp_35 = 0x7f0600bc;

    public static int dp_36 = 0x7f0600bd;

    public static int dp_37 = 0x7f0600be;

    public static int dp_38 = 0x7f0600bf;

    public static int dp_39 = 0x7f0600c0;

    public static int dp_3_5 = 0x7f0600c1;

    public static int dp_4 = 0x7f0600c2;

    public static int dp_40 = 0x7f0600c3;

    public static int dp_41 = 0x7f0600c4;

    public static int dp_42 = 0x7f0600c5;

    public static int dp_43 = 0x7f0600c6;

    public static int dp_44 = 0x7f0600c7;

    public static int dp_45 = 0x7f0600c8;

    public static int dp_46 = 0x7f0600c9;

    public static int dp_47 = 0x7f0600ca;

    public static int dp_48 = 0x7f0600cb;

    public static int dp_49 = 0x7f0600cc;

    public static int dp_4_5 = 0x7f0600cd;

    public static int dp_5 = 0x7f0600ce;

    public static int dp_50 = 0x7f0600cf;

    public static int dp_51 = 0x7f0600d0;

    public static int dp_52 = 0x7f0600d1;

    public static int dp_53 = 0x7f0600d2;

    public static int dp_54 = 0x7f0600d3;

    public static int dp_55 = 0x7f0600d4;

    public static int dp_56 = 0x7f0600d5;

    public static int dp_57 = 0x7f0600d6;

    public static int dp_58 = 0x7f0600d7;

    public static int dp_59 = 0x7f0600d8;

    public static int dp_6 = 0x7f0600d9;

    public static int dp_60 = 0x7f0600da;

    public static int dp_62 = 0x7f0600db;

    public static int dp_64 = 0x7f0600dc;

    public static int dp_66 = 0x7f0600dd;

    public static int dp_68 = 0x7f0600de;

    public static int dp_6_5 = 0x7f0600df;

    public static int dp_7 = 0x7f0600e0;

    public static int dp_70 = 0x7f0600e1;

    public static int dp_72 = 0x7f0600e2;

    public static int dp_74 = 0x7f0600e3;

    public static int dp_76 = 0x7f0600e4;

    public static int dp_78 = 0x7f0600e5;

    public static int dp_7_5 = 0x7f0600e6;

    public static int dp_8 = 0x7f0600e7;

    public static int dp_80 = 0x7f0600e8;

    public static int dp_82 = 0x7f0600e9;

    public static int dp_84 = 0x7f0600ea;

    public static int dp_86 = 0x7f0600eb;

    public static int dp_88 = 0x7f0600ec;

    public static int dp_9 = 0x7f0600ed;

    public static int dp_90 = 0x7f0600ee;

    public static int dp_92 = 0x7f0600ef;

    public static int dp_94 = 0x7f0600f0;

    public static int dp_96 = 0x7f0600f1;

    public static int dp_98 = 0x7f0600f2;

    public static int sp_10 = 0x7f0602b4;

    public static int sp_11 = 0x7f0602b5;

    public static int sp_12 = 0x7f0602b6;

    public static int sp_13 = 0x7f0602b7;

    public static int sp_14 = 0x7f0602b8;

    public static int sp_15 = 0x7f0602b9;

    public static int sp_16 = 0x7f0602ba;

    public static int sp_17 = 0x7f0602bb;

    public static int sp_18 = 0x7f0602bc;

    public static int sp_19 = 0x7f0602bd;

    public static int sp_20 = 0x7f0602be;

    public static int sp_21 = 0x7f0602bf;

    public static int sp_22 = 0x7f0602c0;

    public static int sp_23 = 0x7f0602c1;

    public static int sp_24 = 0x7f0602c2;

    public static int sp_25 = 0x7f0602c3;

    public static int sp_26 = 0x7f0602c4;

    public static int sp_28 = 0x7f0602c5;

    public static int sp_30 = 0x7f0602c6;

    public static int sp_32 = 0x7f0602c7;

    public static int sp_34 = 0x7f0602c8;

    public static int sp_36 = 0x7f0602c9;

    public static int sp_38 = 0x7f0602ca;

    public static int sp_40 = 0x7f0602cb;

    public static int sp_42 = 0x7f0602cc;

    public static int sp_44 = 0x7f0602cd;

    public static int sp_46 = 0x7f0602ce;

    public static int sp_48 = 0x7f0602cf;

    public static int sp_5 = 0x7f0602d0;

    public static int sp_50 = 0x7f0602d1;

    public static int sp_52 = 0x7f0602d2;

    public static int sp_54 = 0x7f0602d3;

    public static int sp_56 = 0x7f0602d4;

    public static int sp_58 = 0x7f0602d5;

    public static int sp_6 = 0x7f0602d6;

    public static int sp_60 = 0x7f0602d7;

    public static int sp_7 = 0x7f0602d8;

    public static int sp_8 = 0x7f0602d9;

    public static int sp_9 = 0x7f0602da;
  }

  public static final class drawable {
    private drawable() {}

    public static int about = 0x7f070056;

    public static int aboutbg = 0x7f070057;

    public static int abouticon = 0x7f070058;

    public static int address = 0x7f070059;

    public static int air = 0x7f07005a;

    public static int air_order = 0x7f07005b;

    public static int banner_bg = 0x7f07005e;

    public static int bg_pop_bottom_select_map_view = 0x7f07005f;

    public static int bg_white5_corners_8 = 0x7f070060;

    public static int bg_white_top_corners_8 = 0x7f070061;

    public static int btn_bg = 0x7f070062;

    public static int btn_bg_green = 0x7f070063;

    public static int businesstripapplication = 0x7f07006c;

    public static int businesstripapplications = 0x7f07006d;

    public static int call = 0x7f07006e;

    public static int car = 0x7f070072;

    public static int car_order = 0x7f070073;

    public static int check_select_eyes = 0x7f070074;

    public static int cleanup = 0x7f070075;

    public static int color_cursor = 0x7f070076;

    public static int computer = 0x7f070077;

    public static int customerservice = 0x7f070078;

    public static int customerserviceselected = 0x7f070079;

    public static int differentialstandard = 0x7f07007f;

    public static int empty_img = 0x7f070080;

    public static int empty_message = 0x7f070081;

    public static int empty_show = 0x7f070082;

    public static int et_bg_r6 = 0x7f070083;

    public static int examineandapprove = 0x7f070084;

    public static int ggbg = 0x7f070085;

    public static int go_get_to_bg = 0x7f070086;

    public static int go_set_oue_bg = 0x7f070087;

    public static int hi = 0x7f070088;

    public static int home = 0x7f070089;

    public static int home_order_state_bg = 0x7f07008a;

    public static int home_recent_left_bg = 0x7f07008b;

    public static int home_select = 0x7f07008c;

    public static int homeselected = 0x7f07008d;

    public static int hotel = 0x7f07008e;

    public static int hotel_order = 0x7f07008f;

    public static int ic_launcher_background = 0x7f070092;

    public static int ic_launcher_foreground = 0x7f070093;

    public static int ic_launcher_sl_background = 0x7f070094;

    public static int indicator_false = 0x7f07009c;

    public static int indicator_true = 0x7f07009d;

    public static int information = 0x7f07009e;

    public static int invisible = 0x7f07009f;

    public static int invoice = 0x7f0700a0;

    public static int left = 0x7f0700aa;

    public static int leftb = 0x7f0700ab;

    public static int leftwhite = 0x7f0700ac;

    public static int login_check_select = 0x7f0700ad;

    public static int login_orther_left = 0x7f0700ae;

    public static int login_orther_right = 0x7f0700af;

    public static int login_tab_indicator = 0x7f0700b0;

    public static int mainbg = 0x7f0700b9;

    public static int message = 0x7f0700d0;

    public static int messageselected = 0x7f0700d1;

    public static int msg_select = 0x7f0700d2;

    public static int my = 0x7f0700dd;

    public static int my_select = 0x7f0700de;

    public static int myselected = 0x7f0700df;

    public static int no_read = 0x7f0700e1;

    public static int orderforgoods = 0x7f0700ee;

    public static int page_load_rotate_progress_bar = 0x7f0700ef;

    public static int password = 0x7f0700f0;

    public static int pathb = 0x7f0700f1;

    public static int permission_description_popup_bg = 0x7f0700f2;

    public static int personnel = 0x7f0700f3;

    public static int reimbursement = 0x7f0700f4;

    public static int right_path = 0x7f0700f5;

    public static int scanit = 0x7f0700f6;

    public static int select_pop_bottom_map = 0x7f0700f7;

    public static int select_pop_bottom_map_width_top_corners = 0x7f0700f8;

    public static int selected = 0x7f0700f9;

    public static int service_select = 0x7f0700fa;

    public static int serviceair = 0x7f0700fb;

    public static int serviceall = 0x7f0700fc;

    public static int servicecar = 0x7f0700fd;

    public static int servicehotel = 0x7f0700fe;

    public static int servicetrain = 0x7f0700ff;

    public static int shape_bottom_sheet_dialog = 0x7f070100;

    public static int splach = 0x7f070101;

    public static int toast = 0x7f070104;

    public static int toast_bg = 0x7f070105;

    public static int train = 0x7f070108;

    public static int train_order = 0x7f070109;

    public static int trip = 0x7f07010a;

    public static int unselected = 0x7f07010b;

    public static int visible = 0x7f07010d;

    public static int wechat = 0x7f07010e;

    public static int white_point = 0x7f07010f;

    public static int x_pop_round3_dark_bg = 0x7f070110;

    public static int x_pop_shadow = 0x7f070111;
  }

  public static final class id {
    private id() {}

    public static int SR = 0x7f080012;

    public static int accountET = 0x7f08003a;

    public static int adsorption = 0x7f080053;

    public static int attachPopupContainer = 0x7f080061;

    public static int banner = 0x7f080066;

    public static int bottomNavigationView = 0x7f080073;

    public static int bottomPopupContainer = 0x7f080074;

    public static int btnLogin = 0x7f080079;

    public static int btn_baidu = 0x7f08007a;

    public static int btn_cancel = 0x7f08007b;

    public static int btn_gaode = 0x7f08007d;

    public static int btn_goback = 0x7f08007e;

    public static int btn_reload = 0x7f080081;

    public static int btn_tengxun = 0x7f080082;

    public static int cancel = 0x7f080087;

    public static int card2 = 0x7f080089;

    public static int cardDStandard = 0x7f08008a;

    public static int cardMenu = 0x7f08008b;

    public static int cardNotLogin = 0x7f08008c;

    public static int cardNotice = 0x7f08008d;

    public static int cbAgree = 0x7f08008f;

    public static int cbLoginPasswordEyes = 0x7f080090;

    public static int centerPopupContainer = 0x7f080092;

    public static int choose_cream = 0x7f08009f;

    public static int choose_file = 0x7f0800a0;

    public static int cl = 0x7f0800a3;

    public static int codeET = 0x7f0800aa;

    public static int connectBox = 0x7f0800b2;

    public static int drawerContentContainer = 0x7f0800df;

    public static int drawerLayout = 0x7f0800e0;

    public static int etCode = 0x7f0800ec;

    public static int fl_container = 0x7f0800fd;

    public static int get_go = 0x7f080106;

    public static int iv = 0x7f080131;

    public static int ivClear = 0x7f080132;

    public static int ivFlashlight = 0x7f080133;

    public static int ivHi = 0x7f080134;

    public static int ivIc = 0x7f080135;

    public static int ivLeft = 0x7f080136;

    public static int ivLogo = 0x7f080137;

    public static int ivScanIt = 0x7f080138;

    public static int ivType = 0x7f080139;

    public static int ivTypeIc = 0x7f08013a;

    public static int ivWechat = 0x7f08013b;

    public static int iv_finish = 0x7f08013c;

    public static int iv_point = 0x7f08013d;

    public static int layout_error = 0x7f080142;

    public static int lcard = 0x7f080143;

    public static int leftBottomToRightTop = 0x7f080145;

    public static int leftToRight = 0x7f080146;

    public static int leftTopToRightBottom = 0x7f080147;

    public static int line1 = 0x7f08014a;

    public static int line2 = 0x7f08014b;

    public static int line4 = 0x7f08014d;

    public static int linear = 0x7f08014e;

    public static int ll_container = 0x7f080152;

    public static int loading = 0x7f080157;

    public static int login_progress = 0x7f08015a;

    public static int menu_customs = 0x7f080189;

    public static int menu_home = 0x7f08018a;

    public static int menu_mine = 0x7f08018b;

    public static int menu_msg = 0x7f08018c;

    public static int mllAgree = 0x7f080190;

    public static int password = 0x7f0801cf;

    public static int passwordET = 0x7f0801d0;

    public static int phoneET = 0x7f0801d7;

    public static int previewView = 0x7f0801de;

    public static int rl = 0x7f0801eb;

    public static int rl_picture_bank = 0x7f0801ed;

    public static int root = 0x7f0801ee;

    public static int rootView = 0x7f0801ef;

    public static int rvAir = 0x7f0801f4;

    public static int rvAll = 0x7f0801f5;

    public static int rvCar = 0x7f0801f6;

    public static int rvHotel = 0x7f0801f7;

    public static int rvMenu = 0x7f0801f8;

    public static int rvMessage = 0x7f0801f9;

    public static int rvPerson = 0x7f0801fa;

    public static int rvRecentItinerary = 0x7f0801fb;

    public static int rvTrain = 0x7f0801fc;

    public static int rv_custom_s = 0x7f0801fd;

    public static int set_out = 0x7f080216;

    public static int singleBox = 0x7f08021e;

    public static int sr = 0x7f080232;

    public static int tab = 0x7f080248;

    public static int tabLayout = 0x7f080249;

    public static int text = 0x7f08025c;

    public static int textView1 = 0x7f080263;

    public static int toast_text = 0x7f080274;

    public static int toast_title = 0x7f080275;

    public static int topToBottom = 0x7f080279;

    public static int tv = 0x7f080283;

    public static int tvAgree = 0x7f080284;

    public static int tvAgreen = 0x7f080285;

    public static int tvBelong = 0x7f080286;

    public static int tvBtmTx = 0x7f080287;

    public static int tvCancel = 0x7f080288;

    public static int tvCardDStandard = 0x7f080289;

    public static int tvCardDStandardTx = 0x7f08028a;

    public static int tvContent = 0x7f08028b;

    public static int tvDesc = 0x7f08028c;

    public static int tvName = 0x7f08028d;

    public static int tvName2 = 0x7f08028e;

    public static int tvNames = 0x7f08028f;

    public static int tvNotice = 0x7f080290;

    public static int tvNoticeTx = 0x7f080291;

    public static int tvOrder = 0x7f080292;

    public static int tvPhone = 0x7f080293;

    public static int tvPut = 0x7f080294;

    public static int tvQuery = 0x7f080295;

    public static int tvRecent = 0x7f080296;

    public static int tvSContent = 0x7f080298;

    public static int tvSTitle = 0x7f080299;

    public static int tvSecRe = 0x7f08029a;

    public static int tvService = 0x7f08029b;

    public static int tvStateTX = 0x7f08029c;

    public static int tvTime = 0x7f08029d;

    public static int tvTitle = 0x7f08029e;

    public static int tvTitle2 = 0x7f08029f;

    public static int tvVContent = 0x7f0802a0;

    public static int tvWelcome = 0x7f0802a1;

    public static int tv_Msg = 0x7f0802a2;

    public static int tv_cancel = 0x7f0802a3;

    public static int tv_permission_description_message = 0x7f0802a4;

    public static int tv_settypeU = 0x7f0802a5;

    public static int tv_smNameU = 0x7f0802a6;

    public static int tv_sure = 0x7f0802a7;

    public static int tv_tab_title = 0x7f0802a8;

    public static int tv_title = 0x7f0802a9;

    public static int tvforget = 0x7f0802aa;

    public static int underline = 0x7f0802ac;

    public static int view = 0x7f0802b8;

    public static int viewCode = 0x7f0802b9;

    public static int viewPager = 0x7f0802ba;

    public static int viewPhone = 0x7f0802bb;

    public static int viewPoint = 0x7f0802bc;

    public static int viewTop = 0x7f0802bd;

    public static int viewfinderView = 0x7f0802c4;

    public static int vp_photo_gallery = 0x7f0802c7;

    public static int webview = 0x7f0802c9;
  }

  public static final class layout {
    private layout() {}

    public static int activity_about_us = 0x7f0b001c;

    public static int activity_bind = 0x7f0b001d;

    public static int activity_login = 0x7f0b001e;

    public static int activity_main = 0x7f0b001f;

    public static int activity_photo_gallery = 0x7f0b0020;

    public static int activity_qrcode_scan = 0x7f0b0021;

    public static int activity_scan_it_login = 0x7f0b0022;

    public static int activity_splach = 0x7f0b0023;

    public static int activity_webview_detail = 0x7f0b0024;

    public static int bottom_sheet_layout = 0x7f0b0026;

    public static int common_line_view = 0x7f0b002a;

    public static int custom_s_list_child_item = 0x7f0b002c;

    public static int custom_s_list_item = 0x7f0b002d;

    public static int custom_toast_layout = 0x7f0b002e;

    public static int dialog_content = 0x7f0b003e;

    public static int dialog_content_sc = 0x7f0b003f;

    public static int fragment_custom_s = 0x7f0b0040;

    public static int fragment_home = 0x7f0b0041;

    public static int fragment_login_account = 0x7f0b0042;

    public static int fragment_login_code = 0x7f0b0043;

    public static int fragment_message = 0x7f0b0044;

    public static int fragment_my = 0x7f0b0045;

    public static int home_list_empty = 0x7f0b0046;

    public static int home_menu_list_item = 0x7f0b0047;

    public static int home_order_list_item = 0x7f0b0048;

    public static int inclue_title = 0x7f0b0049;

    public static int layout_load_error = 0x7f0b004f;

    public static int message_list_empty = 0x7f0b006e;

    public static int message_list_item = 0x7f0b006f;

    public static int pay_result = 0x7f0b0095;

    public static int permission_description_popup = 0x7f0b0096;

    public static int person_list_item = 0x7f0b0097;

    public static int pop_bottom_select_map_type = 0x7f0b0098;

    public static int tab_selected_layout = 0x7f0b009f;

    public static int toast = 0x7f0b00af;

    public static int x_pop_attach_popup_view = 0x7f0b00b1;

    public static int x_pop_bottom_popup_view = 0x7f0b00b2;

    public static int x_pop_center_impl_loading = 0x7f0b00b3;

    public static int x_pop_center_popup_view = 0x7f0b00b4;

    public static int x_pop_drawer_popup_view = 0x7f0b00b5;
  }

  public static final class menu {
    private menu() {}

    public static int menu_bottom_nav = 0x7f0c0000;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int gray_point = 0x7f0d0000;

    public static int ic_launcher = 0x7f0d0001;

    public static int ic_launcher_foreground = 0x7f0d0002;

    public static int ic_launcher_round = 0x7f0d0003;
  }

  public static final class string {
    private string() {}

    public static int action_sign_in = 0x7f10001b;

    public static int action_sign_in_short = 0x7f10001c;

    public static int app_name = 0x7f100039;

    public static int bga_pp_all_image = 0x7f10003c;

    public static int bga_pp_choose = 0x7f10003d;

    public static int bga_pp_confirm = 0x7f10003e;

    public static int bga_pp_crop_not_support = 0x7f10003f;

    public static int bga_pp_download_img_failure = 0x7f100040;

    public static int bga_pp_photo_not_support = 0x7f100041;

    public static int bga_pp_save_img_failure = 0x7f100042;

    public static int bga_pp_take_picture = 0x7f100043;

    public static int bga_pp_toast_photo_picker_max = 0x7f100044;

    public static int bga_pp_view_photo = 0x7f100045;

    public static int cache_clear = 0x7f10004c;

    public static int cancel = 0x7f10004d;

    public static int click_load_more = 0x7f100053;

    public static int common_permission_access_media_location = 0x7f100054;

    public static int common_permission_activity_recognition_api29 = 0x7f100055;

    public static int common_permission_activity_recognition_api30 = 0x7f100056;

    public static int common_permission_alarms_reminders = 0x7f100057;

    public static int common_permission_alert = 0x7f100058;

    public static int common_permission_all_file_access = 0x7f100059;

    public static int common_permission_allow_notifications = 0x7f10005a;

    public static int common_permission_allow_notifications_access = 0x7f10005b;

    public static int common_permission_apps_with_usage_access = 0x7f10005c;

    public static int common_permission_background_default_option_label = 0x7f10005d;

    public static int common_permission_background_location_fail_hint = 0x7f10005e;

    public static int common_permission_background_sensors_fail_hint = 0x7f10005f;

    public static int common_permission_body_sensors = 0x7f100060;

    public static int common_permission_body_sensors_background = 0x7f100061;

    public static int common_permission_calendar = 0x7f100062;

    public static int common_permission_call_logs = 0x7f100063;

    public static int common_permission_camera = 0x7f100064;

    public static int common_permission_colon = 0x7f100065;

    public static int common_permission_contacts = 0x7f100066;

    public static int common_permission_denied = 0x7f100067;

    public static int common_permission_description_title = 0x7f100068;

    public static int common_permission_display_over_other_apps = 0x7f100069;

    public static int common_permission_do_not_disturb_access = 0x7f10006a;

    public static int common_permission_fail_assign_hint = 0x7f10006b;

    public static int common_permission_fail_hint = 0x7f10006c;

    public static int common_permission_get_installed_apps = 0x7f10006d;

    public static int common_permission_goto_setting_page = 0x7f10006e;

    public static int common_permission_granted = 0x7f10006f;

    public static int common_permission_ignore_battery_optimize = 0x7f100070;

    public static int common_permission_image_and_video = 0x7f100071;

    public static int common_permission_install_unknown_apps = 0x7f100072;

    public static int common_permission_location = 0x7f100073;

    public static int common_permission_location_background = 0x7f100074;

    public static int common_permission_manual_assign_fail_background_location_hint = 0x7f100075;

    public static int common_permission_manual_assign_fail_background_sensors_hint = 0x7f100076;

    public static int common_permission_manual_assign_fail_hint = 0x7f100077;

    public static int common_permission_manual_fail_hint = 0x7f100078;

    public static int common_permission_media_location_hint_fail = 0x7f100079;

    public static int common_permission_microphone = 0x7f10007a;

    public static int common_permission_modify_system_settings = 0x7f10007b;

    public static int common_permission_music_and_audio = 0x7f10007c;

    public static int common_permission_nearby_devices = 0x7f10007d;

    public static int common_permission_phone = 0x7f10007e;

    public static int common_permission_picture_in_picture = 0x7f10007f;

    public static int common_permission_post_notifications = 0x7f100080;

    public static int common_permission_sms = 0x7f100081;

    public static int common_permission_storage = 0x7f100082;

    public static int common_permission_unknown = 0x7f100083;

    public static int common_permission_vpn = 0x7f100084;

    public static int error_field_required = 0x7f100085;

    public static int error_incorrect_password = 0x7f100087;

    public static int error_invalid_email = 0x7f100088;

    public static int error_invalid_password = 0x7f100089;

    public static int error_tip = 0x7f10008a;

    public static int hello_blank_fragment = 0x7f10008e;

    public static int load_failure_click_reload = 0x7f100097;

    public static int load_in_progress = 0x7f100098;

    public static int login_number = 0x7f100099;

    public static int no = 0x7f1000eb;

    public static int no_browser = 0x7f1000ec;

    public static int no_more_items = 0x7f1000ed;

    public static int notifyMsg = 0x7f1000ee;

    public static int notifyTitle = 0x7f1000ef;

    public static int permission_camera = 0x7f1000f5;

    public static int permission_rationale = 0x7f1000f6;

    public static int privacy = 0x7f1000f7;

    public static int prompt_email = 0x7f1000f8;

    public static int prompt_password = 0x7f1000f9;

    public static int reload_btn = 0x7f1000fa;

    public static int request_camera = 0x7f1000fb;

    public static int request_file_wr = 0x7f1000fc;

    public static int returned_from_app_settings_to_activity = 0x7f1000fd;

    public static int save_img_success_folder = 0x7f1000fe;

    public static int setting = 0x7f100100;

    public static int tips_scan_qr_code = 0x7f100113;

    public static int title_activity_login = 0x7f100114;

    public static int update_version = 0x7f100115;

    public static int user_enroll_agreement_approve = 0x7f100116;

    public static int we_chat_nothingness = 0x7f100117;

    public static int yes = 0x7f100118;
  }

  public static final class style {
    private style() {}

    public static int AppWhileTheme = 0x7f110009;

    public static int BottomSheetDialog = 0x7f110113;

    public static int NavPage = 0x7f110140;

    public static int Theme_Transaction = 0x7f110257;

    public static int Theme_transaction_android = 0x7f110258;

    public static int bottomSheetStyleWrapper = 0x7f110417;

    public static int bottom_tab_title_active = 0x7f110418;

    public static int bottom_tab_title_inactive = 0x7f110419;

    public static int selectTabLayout = 0x7f11041a;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] LCardView;

    public static int LCardView_bindLifeCircle = 0;

    public static int LCardView_bookRadius = 1;

    public static int LCardView_bottomOffset = 2;

    public static int LCardView_bottomShadowHeight = 3;

    public static int LCardView_cardBackground = 4;

    public static int LCardView_cardBackgroundColor = 5;

    public static int LCardView_cornerRadius = 6;

    public static int LCardView_curvature = 7;

    public static int LCardView_curveShadowEffect = 8;

    public static int LCardView_elevation = 9;

    public static int LCardView_elevationAffectShadowColor = 10;

    public static int LCardView_elevationAffectShadowSize = 11;

    public static int LCardView_fixedContentHeight = 12;

    public static int LCardView_fixedContentWidth = 13;

    public static int LCardView_gradientColors = 14;

    public static int LCardView_gradientDirection = 15;

    public static int LCardView_gradientSizeFollowView = 16;

    public static int LCardView_leftBottomCornerRadius = 17;

    public static int LCardView_leftOffset = 18;

    public static int LCardView_leftShadowWidth = 19;

    public static int LCardView_leftTopCornerRadius = 20;

    public static int LCardView_linearBookEffect = 21;

    public static int LCardView_paperCorner = 22;

    public static int LCardView_paperSyncCorner = 23;

    public static int LCardView_rightBottomCornerRadius = 24;

    public static int LCardView_rightOffset = 25;

    public static int LCardView_rightShadowWidth = 26;

    public static int LCardView_rightTopCornerRadius = 27;

    public static int LCardView_shadowColor = 28;

    public static int LCardView_shadowFluidShape = 29;

    public static int LCardView_shadowSize = 30;

    public static int LCardView_shadowStartAlpha = 31;

    public static int LCardView_strokeColor = 32;

    public static int LCardView_strokeWidth = 33;

    public static int LCardView_topOffset = 34;

    public static int LCardView_topShadowHeight = 35;

    public static int LCardView_useShadowPool = 36;

    public static int LCardView_xOffset = 37;

    public static int LCardView_yOffset = 38;

    public static int[] SplitEditTextView;

    public static int SplitEditTextView_android_textColor = 1;

    public static int SplitEditTextView_android_textSize = 0;

    public static int SplitEditTextView_backgroundColor = 2;

    public static int SplitEditTextView_borderColor = 3;

    public static int SplitEditTextView_borderSize = 4;

    public static int SplitEditTextView_circleRadius = 5;

    public static int SplitEditTextView_contentNumber = 6;

    public static int SplitEditTextView_contentShowMode = 7;

    public static int SplitEditTextView_corner_size = 8;

    public static int SplitEditTextView_cursorColor = 9;

    public static int SplitEditTextView_cursorDuration = 10;

    public static int SplitEditTextView_cursorHeight = 11;

    public static int SplitEditTextView_cursorWidth = 12;

    public static int SplitEditTextView_divisionLineColor = 13;

    public static int SplitEditTextView_divisionLineSize = 14;

    public static int SplitEditTextView_inputBoxSquare = 15;

    public static int SplitEditTextView_inputBoxStyle = 16;

    public static int SplitEditTextView_spaceSize = 17;

    public static int SplitEditTextView_underlineFocusColor = 18;

    public static int SplitEditTextView_underlineNormalColor = 19;

    static {
      LCardView = new int[] {
          0x7f030078, 0x7f03007a, 0x7f030084, 0x7f030085, 0x7f0300a1, 0x7f0300a2,
          0x7f030140, 0x7f030153, 0x7f030155, 0x7f030192, 0x7f030193, 0x7f030194,
          0x7f0301c9, 0x7f0301ca, 0x7f0301fc, 0x7f0301fd, 0x7f0301fe, 0x7f0302af,
          0x7f0302b0, 0x7f0302b1, 0x7f0302b2, 0x7f0302b8, 0x7f030359, 0x7f03035a,
          0x7f03038d, 0x7f03038e, 0x7f03038f, 0x7f030390, 0x7f0303a5, 0x7f0303a6,
          0x7f0303a7, 0x7f0303a8, 0x7f030419, 0x7f03041a, 0x7f0304ba, 0x7f0304bb,
          0x7f0304d7, 0x7f030519, 0x7f03051a };
      SplitEditTextView = new int[] {
          0x01010095, 0x01010098, 0x7f030043, 0x7f03007b, 0x7f03007e, 0x7f0300d6,
          0x7f03012e, 0x7f030137, 0x7f030146, 0x7f03014f, 0x7f030150, 0x7f030151,
          0x7f030152, 0x7f030179, 0x7f03017a, 0x7f03022e, 0x7f03022f, 0x7f0303c3,
          0x7f0304d2, 0x7f0304d3 };
    }
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 0x7f140000;

    public static int data_extraction_rules = 0x7f140001;
  }
}
