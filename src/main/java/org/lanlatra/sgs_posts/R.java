package org.lanlatra.sgs_posts;

public final class R {
    private R() {}

    public static final class anim {
        public static final int fade_in = 2130771996;
        public static final int fade_out = 2130771997;
        public static final int filter_slide_down = 2130771998;
        public static final int filter_slide_up = 2130771999;
        public static final int slide_down = 2130772001;
        public static final int slide_in = 2130772002;
        public static final int slide_out = 2130772003;
        public static final int slide_up = 2130772004;
        public static final int stay_still = 2130772005;

        private anim() {}
    }

    public static final class array {
        public static final int country = 2130903040;
        public static final int help_screen_imgs = 2130903041;
        public static final int language_imgs = 2130903042;
        public static final int language_texts = 2130903043;
        public static final int media_list_texts = 2130903044;
        public static final int menu_normal = 2130903045;
        public static final int menu_selected = 2130903046;
        public static final int settings_list_imgs = 2130903047;
        public static final int settings_list_imgs_social_media = 2130903048;
        public static final int settings_list_texts = 2130903049;
        public static final int settings_list_texts_social_media = 2130903050;
        public static final int tab_imgs = 2130903051;
        public static final int tab_texts = 2130903052;
        public static final int theme_list_imgs = 2130903053;

        private array() {}
    }

    public static final class attr {
        public static final int assetName = 2130968620;
        public static final int centered = 2130968675;
        public static final int fillColor = 2130968819;
        public static final int insetForegrounds = 2130968868;
        public static final int pageColor = 2130968938;
        public static final int panEnabled = 2130968939;
        public static final int quickScaleEnabled = 2130968961;
        public static final int radius = 2130968963;
        public static final int selectedColor = 2130968988;
        public static final int snap = 2130969002;
        public static final int src = 2130969009;
        public static final int strokeColor = 2130969019;
        public static final int strokeWidth = 2130969020;
        public static final int tileBackgroundColor = 2130969095;
        public static final int trimLength = 2130969119;
        public static final int unselectedColor = 2130969122;
        public static final int vpiCirclePageIndicatorStyle = 2130969129;
        public static final int vpiIconPageIndicatorStyle = 2130969130;
        public static final int vpiLinePageIndicatorStyle = 2130969131;
        public static final int vpiTabPageIndicatorStyle = 2130969132;
        public static final int vpiTitlePageIndicatorStyle = 2130969133;
        public static final int vpiUnderlinePageIndicatorStyle = 2130969134;
        public static final int zoomEnabled = 2130969145;

        private attr() {}
    }

    public static final class bool {
        public static final int default_circle_indicator_centered = 2131034115;
        public static final int default_circle_indicator_snap = 2131034116;

        private bool() {}
    }

    public static final class color {
        public static final int answer_text = 2131099677;
        public static final int app_background_color = 2131099678;
        public static final int black = 2131099683;
        public static final int border_color = 2131099684;
        public static final int common_button_bg_color = 2131099718;
        public static final int common_button_bg_color_hover = 2131099719;
        public static final int contest_title_color = 2131099731;
        public static final int default_circle_indicator_fill_color = 2131099732;
        public static final int default_circle_indicator_page_color = 2131099733;
        public static final int default_circle_indicator_stroke_color = 2131099734;
        public static final int divider_color = 2131099752;
        public static final int fb_button_bg_color = 2131099755;
        public static final int fb_button_bg_color_hover = 2131099756;
        public static final int filter_selected = 2131099757;
        public static final int filter_unselected = 2131099758;
        public static final int google_button_bg_color = 2131099761;
        public static final int google_button_bg_color_hover = 2131099762;
        public static final int gray = 2131099763;
        public static final int hint_text_color = 2131099766;
        public static final int language_icon_text_color = 2131099767;
        public static final int menu_item_bg_color_hover = 2131099780;
        public static final int myAccentColor = 2131099807;
        public static final int myDrawerBackground = 2131099808;
        public static final int myNavigationColor = 2131099809;
        public static final int myPrimaryColor = 2131099810;
        public static final int myPrimaryDarkColor = 2131099811;
        public static final int myWindowBackground = 2131099812;
        public static final int orange = 2131099816;
        public static final int progress_bar_secondary_color = 2131099825;
        public static final int seekBarProgressColor = 2131099832;
        public static final int seekBarThumbColor = 2131099833;
        public static final int selected_gray = 2131099834;
        public static final int selector = 2131099835;
        public static final int semi_transparent = 2131099836;
        public static final int tabBackground = 2131099843;
        public static final int text_color = 2131099844;
        public static final int text_color_hover = 2131099845;
        public static final int theme_button_color = 2131099846;
        public static final int theme_button_color_apply = 2131099847;
        public static final int theme_button_color_hover = 2131099848;
        public static final int theme_text_color = 2131099849;
        public static final int transparent = 2131099852;
        public static final int white = 2131099853;
        public static final int white_50 = 2131099854;

        private color() {}
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165262;
        public static final int activity_vertical_margin = 2131165263;
        public static final int common_button_height = 2131165285;
        public static final int common_button_width = 2131165286;
        public static final int default_circle_indicator_radius = 2131165294;
        public static final int default_circle_indicator_stroke_width = 2131165295;
        public static final int large = 2131165355;
        public static final int large1 = 2131165356;
        public static final int medium = 2131165357;
        public static final int navigation_drawer_width = 2131165406;
        public static final int row_layout_height = 2131165422;
        public static final int row_layout_height1 = 2131165423;
        public static final int size_12 = 2131165424;
        public static final int size_13 = 2131165425;
        public static final int size_14 = 2131165426;
        public static final int size_15 = 2131165427;
        public static final int size_16 = 2131165428;
        public static final int size_17 = 2131165429;
        public static final int size_18 = 2131165430;
        public static final int size_22 = 2131165431;
        public static final int small = 2131165432;
        public static final int small1 = 2131165433;
        public static final int toolbar_elevation = 2131165438;

        private dimen() {}
    }

    public static final class drawable {
        public static final int about = 2131230812;
        public static final int album_checked = 2131230813;
        public static final int album_unchecked = 2131230814;
        public static final int answer_bg_check_box = 2131230815;
        public static final int answer_check_box = 2131230816;
        public static final int app_icon = 2131230817;
        public static final int bg_spashscreen = 2131230820;
        public static final int btn_clicked = 2131230825;
        public static final int btn_close = 2131230826;
        public static final int btn_crop_operator = 2131230827;
        public static final int btn_crop_pressed = 2131230828;
        public static final int btn_dropdown = 2131230829;
        public static final int btn_facebook = 2131230830;
        public static final int btn_google = 2131230831;
        public static final int btn_normal = 2131230832;
        public static final int btn_play_video = 2131230833;
        public static final int camera_crop_height = 2131230838;
        public static final int camera_crop_width = 2131230839;
        public static final int card_no_border = 2131230840;
        public static final int checkbox_marked = 2131230841;
        public static final int circular = 2131230842;
        public static final int circularpbar = 2131230843;
        public static final int cursor_app = 2131230886;
        public static final int cursor_black = 2131230887;
        public static final int custom_check_box = 2131230888;
        public static final int default_video_poster = 2131230889;
        public static final int dialog_item_selector = 2131230896;
        public static final int download = 2131230897;
        public static final int edit_profile_icon_selector = 2131230898;
        public static final int edittext_bg = 2131230899;
        public static final int fb_rounded_button_bg = 2131230900;
        public static final int fb_rounded_button_bg_hover = 2131230901;
        public static final int fb_rounded_button_selector = 2131230902;
        public static final int foreground_img_selector = 2131230903;
        public static final int google_rounded_button_bg = 2131230904;
        public static final int google_rounded_button_bg_hover = 2131230905;
        public static final int google_rounded_button_selector = 2131230906;
        public static final int happy_birthday = 2131230909;
        public static final int ic_checkbox_marked_black_18dp = 2131230910;
        public static final int ic_checkbox_marked_black_24dp = 2131230911;
        public static final int ic_checkbox_marked_black_36dp = 2131230912;
        public static final int ic_checkbox_marked_black_48dp = 2131230913;
        public static final int ic_checkbox_marked_grey600_18dp = 2131230914;
        public static final int ic_checkbox_marked_grey600_24dp = 2131230915;
        public static final int ic_checkbox_marked_grey600_36dp = 2131230916;
        public static final int ic_checkbox_marked_grey600_48dp = 2131230917;
        public static final int ic_checkbox_marked_white_18dp = 2131230918;
        public static final int ic_checkbox_marked_white_24dp = 2131230919;
        public static final int ic_checkbox_marked_white_36dp = 2131230920;
        public static final int ic_checkbox_marked_white_48dp = 2131230921;
        public static final int ic_download = 2131230922;
        public static final int ic_filter_list = 2131230923;
        public static final int ic_launcher = 2131230924;
        public static final int ic_notification = 2131230928;
        public static final int ic_rotate_left = 2131230929;
        public static final int ic_rotate_right = 2131230930;
        public static final int icn_aboutus = 2131230931;
        public static final int icn_aboutus_on = 2131230932;
        public static final int icn_back = 2131230933;
        public static final int icn_changepassword = 2131230934;
        public static final int icn_contact = 2131230935;
        public static final int icn_contactfilled = 2131230936;
        public static final int icn_contactfilled_on = 2131230937;
        public static final int icn_country = 2131230938;
        public static final int icn_dateofbirth = 2131230939;
        public static final int icn_download = 2131230940;
        public static final int icn_download_button = 2131230941;
        public static final int icn_download_button_black = 2131230942;
        public static final int icn_download_pref = 2131230943;
        public static final int icn_download_prefs = 2131230944;
        public static final int icn_editprofile = 2131230945;
        public static final int icn_editprofile_enabled = 2131230946;
        public static final int icn_english = 2131230947;
        public static final int icn_facebook = 2131230948;
        public static final int icn_googleplus = 2131230949;
        public static final int icn_hindi = 2131230950;
        public static final int icn_homefilled = 2131230951;
        public static final int icn_homefilled_new = 2131230952;
        public static final int icn_homefilled_on = 2131230953;
        public static final int icn_homenormal = 2131230954;
        public static final int icn_kannada = 2131230955;
        public static final int icn_language = 2131230956;
        public static final int icn_language_red = 2131230957;
        public static final int icn_language_setting = 2131230958;
        public static final int icn_languagefilled = 2131230959;
        public static final int icn_like = 2131230960;
        public static final int icn_likenormal = 2131230961;
        public static final int icn_location = 2131230962;
        public static final int icn_logout = 2131230963;
        public static final int icn_mail = 2131230964;
        public static final int icn_malayalam = 2131230965;
        public static final int icn_noimage = 2131230966;
        public static final int icn_notification = 2131230967;
        public static final int icn_password = 2131230968;
        public static final int icn_phone = 2131230969;
        public static final int icn_postsfilled = 2131230970;
        public static final int icn_postsfilled_on = 2131230971;
        public static final int icn_profile = 2131230972;
        public static final int icn_profile_setting = 2131230973;
        public static final int icn_profilefilled = 2131230974;
        public static final int icn_profilename = 2131230975;
        public static final int icn_search = 2131230976;
        public static final int icn_settings = 2131230977;
        public static final int icn_settings_on = 2131230978;
        public static final int icn_sgs_white = 2131230979;
        public static final int icn_share = 2131230980;
        public static final int icn_sharenormal = 2131230981;
        public static final int icn_tamil = 2131230982;
        public static final int icn_telugu = 2131230983;
        public static final int icn_theme = 2131230984;
        public static final int icn_time = 2131230985;
        public static final int icn_userprofile = 2131230986;
        public static final int image_view_background_selector = 2131230987;
        public static final int imagefilter = 2131230988;
        public static final int img_bgpattern = 2131230989;
        public static final int img_hover = 2131230990;
        public static final int img_instruction_one = 2131230991;
        public static final int img_instruction_three = 2131230992;
        public static final int img_instruction_two = 2131230993;
        public static final int img_no_img = 2131230994;
        public static final int img_sgslogo = 2131230995;
        public static final int img_sliderpatch = 2131230996;
        public static final int img_swamiji = 2131230997;
        public static final int img_theme_one = 2131230998;
        public static final int img_theme_three = 2131230999;
        public static final int img_theme_two = 2131231000;
        public static final int img_theme_two_bg = 2131231001;
        public static final int indicator_autocrop = 2131231002;
        public static final int like_icon_selector = 2131231003;
        public static final int logo = 2131231004;
        public static final int luckydraw = 2131231005;
        public static final int menu_notification_selector = 2131231006;
        public static final int menu_row_selector = 2131231007;
        public static final int musicnote = 2131231019;
        public static final int navigation_about = 2131231020;
        public static final int navigation_contact = 2131231021;
        public static final int navigation_contest = 2131231022;
        public static final int navigation_home = 2131231024;
        public static final int navigation_posts = 2131231025;
        public static final int navigation_settings = 2131231026;
        public static final int nitification = 2131231027;
        public static final int no_image = 2131231028;
        public static final int notification = 2131231029;
        public static final int pause = 2131231042;
        public static final int play = 2131231043;
        public static final int play_video_black = 2131231044;
        public static final int playgray = 2131231045;
        public static final int privacy = 2131231046;
        public static final int profilepiccircle = 2131231047;
        public static final int progress_seekbar = 2131231048;
        public static final int quiz = 2131231049;
        public static final int quizbg = 2131231050;
        public static final int quizz_card_answer_grey = 2131231051;
        public static final int quizz_card_answer_teal = 2131231052;
        public static final int quizz_card_answer_teal_left = 2131231053;
        public static final int quizz_card_orange = 2131231054;
        public static final int rounded_common_button_background = 2131231055;
        public static final int rounded_common_button_background_grey = 2131231056;
        public static final int rounded_common_button_background_hover = 2131231057;
        public static final int rounded_common_button_selector = 2131231058;
        public static final int rounded_view = 2131231059;
        public static final int selector_crop_button = 2131231060;
        public static final int settings_list_row_selector = 2131231061;
        public static final int share_icon_selector = 2131231062;
        public static final int sound_controller = 2131231063;
        public static final int splash = 2131231064;
        public static final int swamijimage = 2131231065;
        public static final int switch_off = 2131231066;
        public static final int switch_on = 2131231067;
        public static final int tap_icon_selector = 2131231068;
        public static final int terms = 2131231069;
        public static final int termsandconditions = 2131231070;
        public static final int termsconditions = 2131231071;
        public static final int textview_selector = 2131231072;
        public static final int theme_rounded_button_layout = 2131231073;
        public static final int theme_rounded_button_layout_hover = 2131231074;
        public static final int theme_rounded_button_selector = 2131231075;
        public static final int thumb = 2131231076;
        public static final int thumb_disabled = 2131231077;
        public static final int thumb_normal = 2131231078;
        public static final int tick = 2131231079;
        public static final int togglelanguage = 2131231080;
        public static final int video = 2131231083;
        public static final int videofilter = 2131231084;
        public static final int web = 2131231085;
        public static final int whiteroundedcornerpopup = 2131231086;
        public static final int win = 2131231087;
        public static final int winners = 2131231088;
        public static final int winnerstars = 2131231089;

        private drawable() {}
    }

    public static final class id {
        public static final int aboutus = 2131296262;
        public static final int aboutus_one = 2131296263;
        public static final int action_edit = 2131296308;
        public static final int action_filter = 2131296309;
        public static final int action_notification = 2131296316;
        public static final int action_search = 2131296317;
        public static final int activity_main_aboutuswebview = 2131296321;
        public static final int activity_main_webview = 2131296322;
        public static final int already_submit_text = 2131296328;
        public static final int apply = 2131296330;
        public static final int audio_duration = 2131296332;
        public static final int audio_layout = 2131296333;
        public static final int audio_name = 2131296334;
        public static final int audio_namess = 2131296335;
        public static final int back = 2131296338;
        public static final int back_button = 2131296339;
        public static final int blank_view = 2131296341;
        public static final int btnImages = 2131296350;
        public static final int btnVideos = 2131296351;
        public static final int btn_update = 2131296352;
        public static final int camera_layout = 2131296355;
        public static final int cancel_audio = 2131296357;
        public static final int cardviewparent = 2131296359;
        public static final int cb = 2131296360;
        public static final int ch_answer1 = 2131296364;
        public static final int ch_answer2 = 2131296365;
        public static final int ch_answer3 = 2131296366;
        public static final int ch_answer4 = 2131296367;
        public static final int city = 2131296371;
        public static final int close = 2131296374;
        public static final int confirm_password = 2131296386;
        public static final int container = 2131296389;
        public static final int contest_container = 2131296392;
        public static final int contest_time = 2131296393;
        public static final int country = 2131296395;
        public static final int country_type = 2131296396;
        public static final int current_password = 2131296397;
        public static final int default_text = 2131296404;
        public static final int desc = 2131296407;
        public static final int discard = 2131296415;
        public static final int dob = 2131296417;
        public static final int download = 2131296418;
        public static final int download_audio = 2131296419;
        public static final int drawer = 2131296420;
        public static final int drawerList = 2131296421;
        public static final int edit_profile = 2131296422;
        public static final int email = 2131296424;
        public static final int error_console = 2131296429;
        public static final int fb_logo = 2131296433;
        public static final int filter_dialog = 2131296438;
        public static final int forgotPwd = 2131296441;
        public static final int fragment_drawer = 2131296443;
        public static final int fullscreen_custom_content = 2131296444;
        public static final int gallery_layout = 2131296445;
        public static final int googleDrawer = 2131296448;
        public static final int google_logo = 2131296449;
        public static final int help_layout = 2131296451;
        public static final int icon_text = 2131296458;
        public static final int image = 2131296461;
        public static final int image_download = 2131296462;
        public static final int image_download_progressbar = 2131296463;
        public static final int image_layout = 2131296464;
        public static final int imgAvatar = 2131296465;
        public static final int img_banner = 2131296466;
        public static final int img_property = 2131296467;
        public static final int img_swamiji = 2131296468;
        public static final int indicator = 2131296470;
        public static final int item_image = 2131296480;
        public static final int item_name = 2131296481;
        public static final int lang_text = 2131296484;
        public static final int language_list = 2131296485;
        public static final int language_name = 2131296486;
        public static final int languge_view = 2131296487;
        public static final int layout_profile_frame_content = 2131296491;
        public static final int like = 2131296494;
        public static final int like_count = 2131296495;
        public static final int list_media = 2131296500;
        public static final int list_news_feed = 2131296501;
        public static final int list_notification = 2131296502;
        public static final int list_settings = 2131296503;
        public static final int list_themes = 2131296504;
        public static final int ll_answer1 = 2131296505;
        public static final int ll_answer2 = 2131296506;
        public static final int ll_answer3 = 2131296507;
        public static final int ll_answer4 = 2131296508;
        public static final int ll_countdown_timer = 2131296509;
        public static final int ll_images = 2131296510;
        public static final int ll_submitted_bottom = 2131296511;
        public static final int ll_videos = 2131296512;
        public static final int ll_winner = 2131296513;
        public static final int location = 2131296514;
        public static final int loginWithFbButton = 2131296515;
        public static final int loginWithGoogleButton = 2131296516;
        public static final int login_password = 2131296517;
        public static final int login_username = 2131296518;
        public static final int mail = 2131296519;
        public static final int main_content = 2131296520;
        public static final int message = 2131296524;
        public static final int name = 2131296531;
        public static final int names_layout = 2131296532;
        public static final int navigationHeader = 2131296533;
        public static final int negative_button = 2131296535;
        public static final int neutral_button = 2131296536;
        public static final int new_download = 2131296539;
        public static final int new_password = 2131296540;
        public static final int ngtv_btn_text = 2131296541;
        public static final int nutral_btn_text = 2131296547;
        public static final int pBarLayout = 2131296554;
        public static final int pager = 2131296556;
        public static final int parent_layout = 2131296559;
        public static final int parentlayout = 2131296561;
        public static final int password = 2131296562;
        public static final int pause = 2131296563;
        public static final int phone = 2131296564;
        public static final int play = 2131296567;
        public static final int positive_button = 2131296568;
        public static final int preview = 2131296569;
        public static final int privacyText = 2131296570;
        public static final int profile_edit = 2131296571;
        public static final int profile_icn = 2131296572;
        public static final int profile_layout = 2131296573;
        public static final int progressBar = 2131296574;
        public static final int progress_indicator = 2131296578;
        public static final int progressbar = 2131296579;
        public static final int progressbarLayout = 2131296580;
        public static final int progressshape = 2131296581;
        public static final int ptv_btn_text = 2131296582;
        public static final int pullToRefresh = 2131296583;
        public static final int relativeLayout = 2131296585;
        public static final int root_view = 2131296590;
        public static final int rotateLeft = 2131296591;
        public static final int rotateRight = 2131296592;
        public static final int rounded_view = 2131296593;
        public static final int save = 2131296594;
        public static final int scrimInsetsFrameLayout = 2131296599;
        public static final int scrollView = 2131296603;
        public static final int seekBar = 2131296615;
        public static final int send = 2131296618;
        public static final int sgs_logo = 2131296619;
        public static final int share = 2131296620;
        public static final int signIn = 2131296625;
        public static final int signUp = 2131296626;
        public static final int signinpage = 2131296627;
        public static final int sub_title = 2131296644;
        public static final int switch_button = 2131296647;
        public static final int tabs = 2131296649;
        public static final int tabtext = 2131296650;
        public static final int tap_icon = 2131296664;
        public static final int termsText = 2131296665;
        public static final int text = 2131296666;
        public static final int text_dob = 2131296672;
        public static final int theme = 2131296677;
        public static final int time = 2131296679;
        public static final int title = 2131296680;
        public static final int title_layout = 2131296682;
        public static final int tnc_text = 2131296684;
        public static final int toolbarTextview = 2131296685;
        public static final int toolbar_actionbar = 2131296686;
        public static final int toolbar_layout = 2131296687;
        public static final int toolbarbackImageview = 2131296688;
        public static final int toolbarlayout = 2131296689;
        public static final int txtUserLocation = 2131296698;
        public static final int txtUsername = 2131296699;
        public static final int txt_country_name = 2131296700;
        public static final int txt_days = 2131296701;
        public static final int txt_hours = 2131296702;
        public static final int txt_minutes = 2131296703;
        public static final int txt_question_desc = 2131296704;
        public static final int txt_question_title = 2131296705;
        public static final int txt_seconds = 2131296706;
        public static final int txt_submit = 2131296707;
        public static final int txt_winner_announcement = 2131296708;
        public static final int txt_winner_name = 2131296709;
        public static final int update = 2131296715;
        public static final int version_update_container = 2131296718;
        public static final int view = 2131296719;
        public static final int viewPager = 2131296720;
        public static final int view_pager = 2131296722;

        private id() {}
    }

    public static final class integer {
        public static final int default_circle_indicator_orientation = 2131361798;

        private integer() {}
    }

    public static final class layout {
        public static final int activity_signin = 2131492892;
        public static final int actvity_contest_layout = 2131492893;
        public static final int choose_dialog_profile = 2131492896;
        public static final int contest_winner_card_layout = 2131492902;
        public static final int cropimage = 2131492903;
        public static final int custom_screen = 2131492905;
        public static final int custom_tab = 2131492906;
        public static final int dialog = 2131492921;
        public static final int dialog_successpopup = 2131492922;
        public static final int drawer_row = 2131492923;
        public static final int frag_contest_banner = 2131492924;
        public static final int frag_version_upate_checker = 2131492925;
        public static final int fragment_navigation_drawer = 2131492926;
        public static final int fragment_navigation_drawer_list = 2131492927;
        public static final int language_grid_adapter_row = 2131492928;
        public static final int language_list_row = 2131492929;
        public static final int layout_about_us_fragment = 2131492930;
        public static final int layout_change_password = 2131492931;
        public static final int layout_contact_admin_fragment = 2131492932;
        public static final int layout_dashboard = 2131492933;
        public static final int layout_dashboard_fragment = 2131492934;
        public static final int layout_forgot_password = 2131492935;
        public static final int layout_full_image_view = 2131492936;
        public static final int layout_header_view = 2131492937;
        public static final int layout_home_fragment = 2131492938;
        public static final int layout_language_fragment = 2131492939;
        public static final int layout_login = 2131492940;
        public static final int layout_media = 2131492941;
        public static final int layout_notification = 2131492942;
        public static final int layout_profile_fragment = 2131492943;
        public static final int layout_settings_fragment = 2131492944;
        public static final int layout_signup = 2131492945;
        public static final int layout_spinner_country_type = 2131492946;
        public static final int layout_splash_screen = 2131492947;
        public static final int layout_theme_preview = 2131492948;
        public static final int layout_themes = 2131492949;
        public static final int layout_webview = 2131492950;
        public static final int loading_view = 2131492951;
        public static final int logout_dialog = 2131492952;
        public static final int media_list_row = 2131492953;
        public static final int news_feed_list_row = 2131492962;
        public static final int no_contest_layout = 2131492963;
        public static final int notification_list_row = 2131492966;
        public static final int pager_image = 2131492980;
        public static final int question_answers_card_layout = 2131492981;
        public static final int settings_list_row = 2131492985;
        public static final int themes_list_row = 2131492987;
        public static final int toolbar_default = 2131492988;
        public static final int video_loading_progress = 2131492989;

        private layout() {}
    }

    public static final class menu {
        public static final int menu_dashboard = 2131558400;
        public static final int menu_profile = 2131558401;

        private menu() {}
    }

    public static final class string {
        public static final int about_us = 2131689499;
        public static final int action_logout = 2131689500;
        public static final int app_name = 2131689501;
        public static final int cancel = 2131689504;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 2131689507;
        public static final int confirm_pwd = 2131689549;
        public static final int contact = 2131689550;
        public static final int current_pwd = 2131689551;
        public static final int default_web_client_id = 2131689552;
        public static final int drawer_close = 2131689553;
        public static final int drawer_open = 2131689554;
        public static final int edit = 2131689555;
        public static final int email = 2131689556;
        public static final int email_caps = 2131689557;
        public static final int facebook_app_id = 2131689560;
        public static final int firebase_database_url = 2131689562;
        public static final int forgot_pwd = 2131689563;
        public static final int gcm_defaultSenderId = 2131689564;
        public static final int google_api_key = 2131689566;
        public static final int google_app_id = 2131689567;
        public static final int google_crash_reporting_api_key = 2131689568;
        public static final int google_storage_bucket = 2131689569;
        public static final int hello_world = 2131689570;
        public static final int hint_search = 2131689572;
        public static final int home = 2131689573;
        public static final int language = 2131689574;
        public static final int new_pwd = 2131689577;
        public static final int no_storage_card = 2131689578;
        public static final int not_enough_space = 2131689579;
        public static final int permision_available_contacts = 2131689585;
        public static final int permission_getcontacta = 2131689586;
        public static final int permissions_not_granted = 2131689587;
        public static final int preparing_card = 2131689588;
        public static final int privacypolicy = 2131689589;
        public static final int profile = 2131689590;
        public static final int project_id = 2131689591;
        public static final int pwd = 2131689592;
        public static final int save = 2131689593;
        public static final int saving_image = 2131689594;
        public static final int sendfeedback = 2131689596;
        public static final int server_client_id = 2131689597;
        public static final int settings = 2131689598;
        public static final int sign_in = 2131689599;
        public static final int sign_up = 2131689600;
        public static final int sign_up1 = 2131689601;
        public static final int terms_and_conditions = 2131689603;
        public static final int termsofuse = 2131689604;
        public static final int text_about_us = 2131689605;
        public static final int text_about_us_one = 2131689606;
        public static final int text_apply = 2131689607;
        public static final int text_change_password = 2131689608;
        public static final int text_city = 2131689609;
        public static final int text_country = 2131689610;
        public static final int text_dob = 2131689611;
        public static final int text_dob_caps = 2131689612;
        public static final int text_forgot_password = 2131689613;
        public static final int text_language = 2131689614;
        public static final int text_language_caps = 2131689615;
        public static final int text_location = 2131689616;
        public static final int text_location_caps = 2131689617;
        public static final int text_log_in_with = 2131689618;
        public static final int text_media_auto_download = 2131689619;
        public static final int text_name = 2131689620;
        public static final int text_notification = 2131689621;
        public static final int text_phone = 2131689622;
        public static final int text_phone_caps = 2131689623;
        public static final int text_preview = 2131689624;
        public static final int text_re_send = 2131689625;
        public static final int text_save = 2131689626;
        public static final int text_select_language = 2131689627;
        public static final int text_send = 2131689628;
        public static final int text_themes = 2131689629;
        public static final int text_update = 2131689630;

        private string() {}
    }

    public static final class style {
        public static final int AnswerAlphabet = 2131755014;
        public static final int AnswerRoot = 2131755015;
        public static final int AppTheme = 2131755016;
        public static final int AppTheme_ActionBar = 2131755017;
        public static final int AppTheme_Translucent = 2131755018;
        public static final int CropButton = 2131755211;
        public static final int DrawerArrowStyle = 2131755212;
        public static final int ToolBarStyle = 2131755412;
        public static final int Widget_MyApp_HeaderBar_Spinner = 2131755534;

        private style() {}
    }

    public static final class styleable {
        public static final int[] CirclePageIndicator = {16842948, 16842964, 2130968675, 2130968819, 2130968938, 2130968963, 2130969002, 2130969019, 2130969020};
        public static final int CirclePageIndicator_android_background = 1;
        public static final int CirclePageIndicator_android_orientation = 0;
        public static final int CirclePageIndicator_centered = 2;
        public static final int CirclePageIndicator_fillColor = 3;
        public static final int CirclePageIndicator_pageColor = 4;
        public static final int CirclePageIndicator_radius = 5;
        public static final int CirclePageIndicator_snap = 6;
        public static final int CirclePageIndicator_strokeColor = 7;
        public static final int CirclePageIndicator_strokeWidth = 8;
        public static final int[] ExpandableTextView = {2130969119};
        public static final int ExpandableTextView_trimLength = 0;
        public static final int[] ScrimInsetsViews = {2130968868};
        public static final int ScrimInsetsViews_insetForegrounds = 0;
        public static final int[] SubsamplingScaleImageView = {2130968620, 2130968939, 2130968961, 2130969009, 2130969095, 2130969145};
        public static final int SubsamplingScaleImageView_assetName = 0;
        public static final int SubsamplingScaleImageView_panEnabled = 1;
        public static final int SubsamplingScaleImageView_quickScaleEnabled = 2;
        public static final int SubsamplingScaleImageView_src = 3;
        public static final int SubsamplingScaleImageView_tileBackgroundColor = 4;
        public static final int SubsamplingScaleImageView_zoomEnabled = 5;
        public static final int[] ViewPagerIndicator = {2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134};
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
        public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
        public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 3;
        public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 4;
        public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;

        private styleable() {}
    }

    public static final class xml {
        public static final int fileprovider = 2131886080;
        public static final int searchable = 2131886082;

        private xml() {}
    }
}
