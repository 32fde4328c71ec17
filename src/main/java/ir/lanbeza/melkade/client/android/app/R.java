package ir.lanbeza.melkade.client.android.app;

public final class R {
    public static final class anim {
        public static final int fade_in = 0x7f040000;
        public static final int fade_out = 0x7f040001;
        public static final int go_out_come_back = 0x7f040002;
        public static final int no_change = 0x7f040003;
        public static final int push_down_out = 0x7f040004;
        public static final int push_up_in = 0x7f040005;
        public static final int slide_in_left = 0x7f040006;
        public static final int slide_in_right = 0x7f040007;
        public static final int slide_out_left = 0x7f040008;
        public static final int slide_out_right = 0x7f040009;
    }
    public static final class animator {
        public static final int card_flip_left_in = 0x7f050000;
        public static final int card_flip_left_out = 0x7f050001;
        public static final int card_flip_right_in = 0x7f050002;
        public static final int card_flip_right_out = 0x7f050003;
    }
    public static final class attr {
        public static final int adSize = 0x7f010001;
        public static final int adSizes = 0x7f010002;
        public static final int adUnitId = 0x7f010003;
        public static final int barColor = 0x7f010027;
        public static final int barWeight = 0x7f010026;
        public static final int cameraBearing = 0x7f01000c;
        public static final int cameraTargetLat = 0x7f01000d;
        public static final int cameraTargetLng = 0x7f01000e;
        public static final int cameraTilt = 0x7f01000f;
        public static final int cameraZoom = 0x7f010010;
        public static final int connectingLineColor = 0x7f010029;
        public static final int connectingLineWeight = 0x7f010028;
        public static final int exampleColor = 0x7f010031;
        public static final int exampleDimension = 0x7f010030;
        public static final int exampleDrawable = 0x7f010032;
        public static final int exampleString = 0x7f01002f;
        public static final int filterDesc = 0x7f010005;
        public static final int filterTitle = 0x7f010004;
        public static final int mapType = 0x7f01000b;
        public static final int ptrHeaderBackground = 0x7f010019;
        public static final int ptrHeaderHeight = 0x7f01001a;
        public static final int ptrHeaderStyle = 0x7f010000;
        public static final int ptrHeaderTitleTextAppearance = 0x7f01001b;
        public static final int ptrProgressBarColor = 0x7f01001c;
        public static final int ptrProgressBarHeight = 0x7f01001e;
        public static final int ptrProgressBarStyle = 0x7f01001d;
        public static final int ptrPullText = 0x7f01001f;
        public static final int ptrRefreshingText = 0x7f010020;
        public static final int ptrReleaseText = 0x7f010021;
        public static final int ptrSmoothProgressBarStyle = 0x7f010022;
        public static final int ptrViewDelegateClass = 0x7f010023;
        public static final int rangeMax = 0x7f010008;
        public static final int rangeMin = 0x7f010007;
        public static final int rangeStep = 0x7f010009;
        public static final int rangeTitle = 0x7f010006;
        public static final int rangeUnit = 0x7f01000a;
        public static final int spbStyle = 0x7f010033;
        public static final int spb_background = 0x7f010040;
        public static final int spb_color = 0x7f010034;
        public static final int spb_colors = 0x7f01003e;
        public static final int spb_generate_background_with_colors = 0x7f010041;
        public static final int spb_interpolator = 0x7f01003b;
        public static final int spb_mirror_mode = 0x7f01003d;
        public static final int spb_progressiveStart_activated = 0x7f01003f;
        public static final int spb_progressiveStart_speed = 0x7f010039;
        public static final int spb_progressiveStop_speed = 0x7f01003a;
        public static final int spb_reversed = 0x7f01003c;
        public static final int spb_sections_count = 0x7f010037;
        public static final int spb_speed = 0x7f010038;
        public static final int spb_stroke_separator_length = 0x7f010036;
        public static final int spb_stroke_width = 0x7f010035;
        public static final int thumbColorNormal = 0x7f01002d;
        public static final int thumbColorPressed = 0x7f01002e;
        public static final int thumbImageNormal = 0x7f01002b;
        public static final int thumbImagePressed = 0x7f01002c;
        public static final int thumbRadius = 0x7f01002a;
        public static final int tickCount = 0x7f010024;
        public static final int tickHeight = 0x7f010025;
        /**
         * Map attributes
         */
        public static final int uiCompass = 0x7f010011;
        public static final int uiRotateGestures = 0x7f010012;
        public static final int uiScrollGestures = 0x7f010013;
        public static final int uiTiltGestures = 0x7f010014;
        public static final int uiZoomControls = 0x7f010015;
        public static final int uiZoomGestures = 0x7f010016;
        public static final int useViewLifecycle = 0x7f010017;
        public static final int zOrderOnTop = 0x7f010018;
    }
    public static final class array {
        public static final int bedroom_count_items = 0x7f060000;
        public static final int estate_type = 0x7f060001;
        public static final int persian_months = 0x7f060002;
        public static final int transaction_types = 0x7f060003;
    }
    public static final class bool {
        public static final int ga_autoActivityTracking = 0x7f070000;
        public static final int ga_reportUncaughtExceptions = 0x7f070001;
        public static final int spb_default_mirror_mode = 0x7f070002;
        public static final int spb_default_progressiveStart_activated = 0x7f070003;
        public static final int spb_default_reversed = 0x7f070004;
    }
    public static final class color {
        public static final int cancel_button_default = 0x7f080000;
        public static final int cancel_button_pressed = 0x7f080001;
        public static final int common_action_bar_splitter = 0x7f080002;
        public static final int common_signin_btn_dark_text_default = 0x7f080003;
        public static final int common_signin_btn_dark_text_disabled = 0x7f080004;
        public static final int common_signin_btn_dark_text_focused = 0x7f080005;
        public static final int common_signin_btn_dark_text_pressed = 0x7f080006;
        public static final int common_signin_btn_default_background = 0x7f080007;
        public static final int common_signin_btn_light_text_default = 0x7f080008;
        public static final int common_signin_btn_light_text_disabled = 0x7f080009;
        public static final int common_signin_btn_light_text_focused = 0x7f08000a;
        public static final int common_signin_btn_light_text_pressed = 0x7f08000b;
        public static final int common_signin_btn_text_dark = 0x7f080014;
        public static final int common_signin_btn_text_light = 0x7f080015;
        public static final int default_progress_bar_color = 0x7f08000c;
        public static final int estate_detail_desc_color = 0x7f08000d;
        public static final int estate_detail_title_color = 0x7f08000e;
        public static final int loading_text = 0x7f08000f;
        public static final int spb_default_color = 0x7f080010;
        public static final int theme_color = 0x7f080011;
        public static final int theme_color_button_default = 0x7f080012;
        public static final int theme_color_button_pressed = 0x7f080013;
    }
    public static final class dimen {
        public static final int about_icon_padding = 0x7f0a0000;
        public static final int activity_horizontal_margin = 0x7f0a0001;
        public static final int activity_vertical_margin = 0x7f0a0002;
        public static final int divider_height = 0x7f0a0003;
        public static final int explore_buttons_margin = 0x7f0a0004;
        public static final int filter_options_margin = 0x7f0a0005;
        public static final int loading_text_size = 0x7f0a0006;
        public static final int ptr_progress_bar_stroke_width = 0x7f0a0007;
        public static final int spb_default_stroke_separator_length = 0x7f0a0008;
        public static final int spb_default_stroke_width = 0x7f0a0009;
        public static final int views_radius = 0x7f0a000a;
    }
    public static final class drawable {
        public static final int bubble_blue = 0x7f020000;
        public static final int bubble_green = 0x7f020001;
        public static final int bubble_orange = 0x7f020002;
        public static final int bubble_purple = 0x7f020003;
        public static final int bubble_red = 0x7f020004;
        public static final int bubble_white = 0x7f020005;
        public static final int call_btn_bg = 0x7f020006;
        public static final int cloob_btn_bg = 0x7f020007;
        public static final int common_signin_btn_icon_dark = 0x7f020008;
        public static final int common_signin_btn_icon_disabled_dark = 0x7f020009;
        public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f02000a;
        public static final int common_signin_btn_icon_disabled_focus_light = 0x7f02000b;
        public static final int common_signin_btn_icon_disabled_light = 0x7f02000c;
        public static final int common_signin_btn_icon_focus_dark = 0x7f02000d;
        public static final int common_signin_btn_icon_focus_light = 0x7f02000e;
        public static final int common_signin_btn_icon_light = 0x7f02000f;
        public static final int common_signin_btn_icon_normal_dark = 0x7f020010;
        public static final int common_signin_btn_icon_normal_light = 0x7f020011;
        public static final int common_signin_btn_icon_pressed_dark = 0x7f020012;
        public static final int common_signin_btn_icon_pressed_light = 0x7f020013;
        public static final int common_signin_btn_text_dark = 0x7f020014;
        public static final int common_signin_btn_text_disabled_dark = 0x7f020015;
        public static final int common_signin_btn_text_disabled_focus_dark = 0x7f020016;
        public static final int common_signin_btn_text_disabled_focus_light = 0x7f020017;
        public static final int common_signin_btn_text_disabled_light = 0x7f020018;
        public static final int common_signin_btn_text_focus_dark = 0x7f020019;
        public static final int common_signin_btn_text_focus_light = 0x7f02001a;
        public static final int common_signin_btn_text_light = 0x7f02001b;
        public static final int common_signin_btn_text_normal_dark = 0x7f02001c;
        public static final int common_signin_btn_text_normal_light = 0x7f02001d;
        public static final int common_signin_btn_text_pressed_dark = 0x7f02001e;
        public static final int common_signin_btn_text_pressed_light = 0x7f02001f;
        public static final int facenama_btn_bg = 0x7f020020;
        public static final int fb_btn_bg = 0x7f020021;
        public static final int gradient_bg = 0x7f020022;
        public static final int ic_about = 0x7f020023;
        public static final int ic_action_call = 0x7f020024;
        public static final int ic_action_filters = 0x7f020025;
        public static final int ic_action_map = 0x7f020026;
        public static final int ic_action_previous_item = 0x7f020027;
        public static final int ic_action_search = 0x7f020028;
        public static final int ic_action_view_as_list = 0x7f020029;
        public static final int ic_btn_cloob = 0x7f02002a;
        public static final int ic_btn_cloob_clicked = 0x7f02002b;
        public static final int ic_btn_facenama = 0x7f02002c;
        public static final int ic_btn_facenama_clicked = 0x7f02002d;
        public static final int ic_btn_fb = 0x7f02002e;
        public static final int ic_btn_fb_clicked = 0x7f02002f;
        public static final int ic_btn_phone = 0x7f020030;
        public static final int ic_btn_phone_clicked = 0x7f020031;
        public static final int ic_btn_twitter = 0x7f020032;
        public static final int ic_btn_twitter_clicked = 0x7f020033;
        public static final int ic_btn_web = 0x7f020034;
        public static final int ic_btn_web_clicked = 0x7f020035;
        public static final int ic_launcher = 0x7f020036;
        public static final int ic_pin_presale = 0x7f020037;
        public static final int ic_pin_rent = 0x7f020038;
        public static final int ic_pin_sale = 0x7f020039;
        public static final int ic_plusone_medium_off_client = 0x7f02003a;
        public static final int ic_plusone_small_off_client = 0x7f02003b;
        public static final int ic_plusone_standard_off_client = 0x7f02003c;
        public static final int ic_plusone_tall_off_client = 0x7f02003d;
        public static final int ic_presale = 0x7f02003e;
        public static final int ic_rent = 0x7f02003f;
        public static final int ic_sale = 0x7f020040;
        public static final int ic_splash = 0x7f020041;
        public static final int rounded_corner_selector = 0x7f020042;
        public static final int rounded_corner_theme_color_selector = 0x7f020043;
        public static final int seek_thumb_normal = 0x7f020044;
        public static final int seek_thumb_pressed = 0x7f020045;
        public static final int splash_bg = 0x7f020046;
        public static final int twitter_btn_bg = 0x7f020047;
        public static final int web_btn_bg = 0x7f020048;
    }
    public static final class id {
        public static final int action_about = 0x7f09003b;
        public static final int action_call = 0x7f090039;
        public static final int action_change_mode = 0x7f09000b;
        public static final int action_filters = 0x7f09003a;
        public static final int action_search = 0x7f09000c;
        public static final int bedroom_count = 0x7f090022;
        public static final int btn_cloob = 0x7f090011;
        public static final int btn_facenama = 0x7f090012;
        public static final int btn_fb = 0x7f090013;
        public static final int btn_phone = 0x7f090016;
        public static final int btn_twitter = 0x7f090014;
        public static final int btn_web = 0x7f090015;
        public static final int call_button = 0x7f090017;
        public static final int cancel_button = 0x7f09001e;
        public static final int container = 0x7f09001c;
        public static final int desc = 0x7f09001d;
        public static final int detail_title = 0x7f090018;
        public static final int estate_detail_row_desc = 0x7f090034;
        public static final int estate_detail_row_title = 0x7f090033;
        public static final int estate_list_row_first_line = 0x7f090027;
        public static final int estate_list_row_second_line = 0x7f090028;
        public static final int estate_list_row_third_line = 0x7f090029;
        public static final int estate_request = 0x7f090026;
        public static final int estate_type = 0x7f090021;
        public static final int ex_price_range_bar = 0x7f090024;
        public static final int house_desc = 0x7f09002a;
        public static final int hybrid = 0x7f090004;
        public static final int inside = 0x7f090005;
        public static final int loading_indicator = 0x7f090037;
        public static final int loading_indicator_layout = 0x7f090031;
        public static final int loading_text = 0x7f090036;
        public static final int map = 0x7f09001a;
        public static final int map_container = 0x7f090019;
        public static final int map_error = 0x7f09001b;
        public static final int metrage_range_bar = 0x7f090025;
        public static final int msg = 0x7f090038;
        public static final int none = 0x7f090000;
        public static final int normal = 0x7f090001;
        public static final int ok_button = 0x7f09001f;
        public static final int outside = 0x7f090006;
        public static final int posting_message = 0x7f090035;
        public static final int price_range_bar = 0x7f090023;
        public static final int ptr_content = 0x7f09000d;
        public static final int ptr_layout = 0x7f090030;
        public static final int ptr_progress = 0x7f09000e;
        public static final int ptr_text = 0x7f09000f;
        public static final int range_bar = 0x7f09002f;
        public static final int range_title = 0x7f09002d;
        public static final int range_unit = 0x7f09002e;
        public static final int satellite = 0x7f090002;
        public static final int section_label = 0x7f090032;
        public static final int selected_range_indicator = 0x7f09002c;
        public static final int spb_interpolator_accelerate = 0x7f090007;
        public static final int spb_interpolator_acceleratedecelerate = 0x7f090009;
        public static final int spb_interpolator_decelerate = 0x7f09000a;
        public static final int spb_interpolator_linear = 0x7f090008;
        public static final int terrain = 0x7f090003;
        public static final int text = 0x7f090010;
        public static final int title = 0x7f09002b;
        public static final int transaction_type = 0x7f090020;
    }
    public static final class integer {
        public static final int card_flip_time_full = 0x7f0b0000;
        public static final int card_flip_time_half = 0x7f0b0001;
        public static final int duration_short = 0x7f0b0002;
        public static final int fade_in = 0x7f0b0003;
        public static final int fade_out = 0x7f0b0004;
        public static final int google_play_services_version = 0x7f0b0005;
        public static final int no_change = 0x7f0b0006;
        public static final int push_down_out = 0x7f0b0007;
        public static final int push_up_in = 0x7f0b0008;
        public static final int slide_in_left = 0x7f0b0009;
        public static final int slide_in_right = 0x7f0b000a;
        public static final int slide_out_left = 0x7f0b000b;
        public static final int slide_out_right = 0x7f0b000c;
        public static final int spb_default_interpolator = 0x7f0b000d;
        public static final int spb_default_sections_count = 0x7f0b000e;
        public static final int tiny = 0x7f0b000f;
    }
    public static final class layout {
        public static final int activity_about = 0x7f030000;
        public static final int activity_estate_detail = 0x7f030001;
        public static final int activity_estate_list = 0x7f030002;
        public static final int activity_splash = 0x7f030003;
        public static final int alert_to_install = 0x7f030004;
        public static final int default_header = 0x7f030005;
        public static final int dialog_filters = 0x7f030006;
        public static final int estate_info_layout = 0x7f030007;
        public static final int estate_list_row = 0x7f030008;
        public static final int estate_row_layout = 0x7f030009;
        public static final int estates_list_row_layout = 0x7f03000a;
        public static final int filter_option_view = 0x7f03000b;
        public static final int filter_range_bar_view = 0x7f03000c;
        public static final int fragment_list_mode = 0x7f03000d;
        public static final int fragment_map_mode = 0x7f03000e;
        public static final int fragment_map_view = 0x7f03000f;
        public static final int header_map = 0x7f030010;
        public static final int house_detail_header = 0x7f030011;
        public static final int house_detail_row = 0x7f030012;
        public static final int loading_dialog = 0x7f030013;
        public static final int loading_view_layout = 0x7f030014;
        public static final int message_dialog = 0x7f030015;
        public static final int text_bubble = 0x7f030016;
        public static final int two_button_layout = 0x7f030017;
    }
    public static final class menu {
        public static final int estate_detail = 0x7f0e0000;
        public static final int estate_list = 0x7f0e0001;
    }
    public static final class string {
        public static final int about_text = 0x7f0c0000;
        public static final int action_about = 0x7f0c0001;
        public static final int action_call = 0x7f0c0002;
        public static final int action_filters = 0x7f0c0003;
        public static final int action_list_mode = 0x7f0c0004;
        public static final int action_map_mode = 0x7f0c0005;
        public static final int action_search = 0x7f0c0006;
        public static final int action_settings = 0x7f0c0007;
        public static final int ad_time = 0x7f0c0008;
        public static final int app_name = 0x7f0c0009;
        public static final int area = 0x7f0c000a;
        public static final int area_unit = 0x7f0c000b;
        public static final int auth_client_needs_enabling_title = 0x7f0c000c;
        public static final int auth_client_needs_installation_title = 0x7f0c000d;
        public static final int auth_client_needs_update_title = 0x7f0c000e;
        public static final int auth_client_play_services_err_notification_msg = 0x7f0c000f;
        public static final int auth_client_requested_by_msg = 0x7f0c0010;
        public static final int auth_client_using_bad_version_title = 0x7f0c0011;
        public static final int back_button = 0x7f0c0012;
        public static final int bedroom = 0x7f0c0013;
        public static final int bedroom_count_title = 0x7f0c0014;
        public static final int both_set_indicator = 0x7f0c0015;
        public static final int button_dont_want = 0x7f0c0016;
        public static final int button_install = 0x7f0c0017;
        public static final int button_update = 0x7f0c0018;
        public static final int change_date = 0x7f0c0019;
        public static final int change_date_error = 0x7f0c001a;
        public static final int common_google_play_services_enable_button = 0x7f0c001b;
        public static final int common_google_play_services_enable_text = 0x7f0c001c;
        public static final int common_google_play_services_enable_title = 0x7f0c001d;
        public static final int common_google_play_services_install_button = 0x7f0c001e;
        public static final int common_google_play_services_install_text_phone = 0x7f0c001f;
        public static final int common_google_play_services_install_text_tablet = 0x7f0c0020;
        public static final int common_google_play_services_install_title = 0x7f0c0021;
        public static final int common_google_play_services_invalid_account_text = 0x7f0c0022;
        public static final int common_google_play_services_invalid_account_title = 0x7f0c0023;
        public static final int common_google_play_services_network_error_text = 0x7f0c0024;
        public static final int common_google_play_services_network_error_title = 0x7f0c0025;
        public static final int common_google_play_services_unknown_issue = 0x7f0c0026;
        public static final int common_google_play_services_unsupported_date_text = 0x7f0c0027;
        public static final int common_google_play_services_unsupported_text = 0x7f0c0028;
        public static final int common_google_play_services_unsupported_title = 0x7f0c0029;
        public static final int common_google_play_services_update_button = 0x7f0c002a;
        public static final int common_google_play_services_update_text = 0x7f0c002b;
        public static final int common_google_play_services_update_title = 0x7f0c002c;
        public static final int common_signin_button_text = 0x7f0c002d;
        public static final int common_signin_button_text_long = 0x7f0c002e;
        public static final int creation_date = 0x7f0c002f;
        public static final int desc_txt = 0x7f0c0030;
        public static final int enable_service = 0x7f0c0031;
        public static final int estate_type_title = 0x7f0c0032;
        public static final int ex_price = 0x7f0c0033;
        public static final int filter_area = 0x7f0c0034;
        public static final int filter_exprice = 0x7f0c0035;
        public static final int filter_price = 0x7f0c0036;
        public static final int ga_sampleFrequency = 0x7f0c0037;
        public static final int ga_trackingId = 0x7f0c0038;
        public static final int install_gps = 0x7f0c0039;
        public static final int ir_lanbeza_melkade_client_android_app_activities_AboutActivity = 0x7f0c003a;
        public static final int ir_lanbeza_melkade_client_android_app_activities_estate_EstateDetailActivity = 0x7f0c003b;
        public static final int ir_lanbeza_melkade_client_android_app_activities_estate_MainActivity = 0x7f0c003c;
        public static final int list_section = 0x7f0c003d;
        public static final int loading = 0x7f0c003e;
        public static final int map_section = 0x7f0c003f;
        public static final int max_set_indicator = 0x7f0c0040;
        public static final int metrage = 0x7f0c0041;
        public static final int min_set_indicator = 0x7f0c0042;
        public static final int more_info = 0x7f0c0043;
        public static final int no_app_for_facebook = 0x7f0c0044;
        public static final int no_app_for_twitter = 0x7f0c0045;
        public static final int no_app_to_contact = 0x7f0c0046;
        public static final int no_app_to_show_detail = 0x7f0c0047;
        public static final int no_app_to_visit_website = 0x7f0c0048;
        public static final int no_internet_connection = 0x7f0c0049;
        public static final int no_internet_to_refresh = 0x7f0c004a;
        public static final int no_item = 0x7f0c004b;
        public static final int no_map_error = 0x7f0c004c;
        public static final int not_set = 0x7f0c004d;
        public static final int ok_button = 0x7f0c004e;
        public static final int per_meter = 0x7f0c004f;
        public static final int price = 0x7f0c0050;
        public static final int price_txt = 0x7f0c0051;
        public static final int price_unit = 0x7f0c0052;
        public static final int pull_to_refresh_hint = 0x7f0c0053;
        public static final int pull_to_refresh_pull_label = 0x7f0c0054;
        public static final int pull_to_refresh_refreshing_label = 0x7f0c0055;
        public static final int pull_to_refresh_release_label = 0x7f0c0056;
        public static final int refreshing_text = 0x7f0c0057;
        public static final int rent = 0x7f0c0058;
        public static final int search_cancel_button = 0x7f0c0059;
        public static final int search_hint = 0x7f0c005a;
        public static final int search_ok_button = 0x7f0c005b;
        public static final int select_phone_number = 0x7f0c005c;
        public static final int service = 0x7f0c005d;
        public static final int service_disable_error = 0x7f0c005e;
        public static final int sign_in_button = 0x7f0c005f;
        public static final int sign_in_required_msg = 0x7f0c0060;
        public static final int spb_default_speed = 0x7f0c0061;
        public static final int sth_went_wrong_error = 0x7f0c0062;
        public static final int title_activity_about = 0x7f0c0063;
        public static final int title_activity_house_detail = 0x7f0c0064;
        public static final int title_activity_house_list = 0x7f0c0065;
        public static final int title_activity_main = 0x7f0c0066;
        public static final int transaction_type_title = 0x7f0c0067;
        public static final int turn_it_on = 0x7f0c0068;
        public static final int update_gps = 0x7f0c0069;
        public static final int year = 0x7f0c006a;
    }
    public static final class style {
        public static final int AppTheme = 0x7f0d0000;
        public static final int AppTheme_NoTitle = 0x7f0d0001;
        public static final int Bubble_TextAppearance_Dark = 0x7f0d0002;
        public static final int Bubble_TextAppearance_Light = 0x7f0d0003;
        public static final int ClusterIcon_TextAppearance = 0x7f0d0004;
        public static final int MelkadeRadioButton = 0x7f0d0005;
        public static final int SmoothProgressBar = 0x7f0d0006;
        public static final int Theme_SmoothProgressBarDefaults = 0x7f0d0007;
        public static final int Widget_Custom_PtrHeader = 0x7f0d0008;
        public static final int aboutTextStyle = 0x7f0d0009;
        /**
         * Contact button style
         */
        public static final int contact_button = 0x7f0d000a;
        public static final int estate_list_row = 0x7f0d000b;
        public static final int estate_list_row_first_line = 0x7f0d000c;
        public static final int estate_list_row_second_line = 0x7f0d000d;
        public static final int estate_list_row_third_line = 0x7f0d000e;
        public static final int filterOptionDesc = 0x7f0d000f;
        public static final int filterOptionTitle = 0x7f0d0010;
        public static final int filterSelectOptions = 0x7f0d0011;
        public static final int house_detail_row_desc = 0x7f0d0012;
        public static final int house_detail_row_title = 0x7f0d0013;
        public static final int house_detail_title = 0x7f0d0014;
        public static final int persianCustomLineTextStyle = 0x7f0d0015;
        public static final int persianTextStyle = 0x7f0d0016;
    }
    public static final class styleable {
        /**
         * Attributes that can be used with a AdsAttrs.
         */
        public static final int[] AdsAttrs = {
            0x7f010001, 0x7f010002, 0x7f010003
        };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        /**
         * Attributes that can be used with a FilterOptionsView.
         */
        public static final int[] FilterOptionsView = {
            0x7f010004, 0x7f010005
        };
        public static final int FilterOptionsView_filterTitle = 0;
        public static final int FilterOptionsView_filterDesc = 1;
        /**
         * Attributes that can be used with a FilterRangerBar.
         */
        public static final int[] FilterRangerBar = {
            0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a
        };
        public static final int FilterRangerBar_rangeTitle = 0;
        public static final int FilterRangerBar_rangeMin = 1;
        public static final int FilterRangerBar_rangeMax = 2;
        public static final int FilterRangerBar_rangeStep = 3;
        public static final int FilterRangerBar_rangeUnit = 4;
        /**
         * Attributes that can be used with a MapAttrs.
         */
        public static final int[] MapAttrs = {
            0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017, 0x7f010018
        };
        public static final int MapAttrs_mapType = 0;
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraTargetLat = 2;
        public static final int MapAttrs_cameraTargetLng = 3;
        public static final int MapAttrs_cameraTilt = 4;
        public static final int MapAttrs_cameraZoom = 5;
        public static final int MapAttrs_uiCompass = 6;
        public static final int MapAttrs_uiRotateGestures = 7;
        public static final int MapAttrs_uiScrollGestures = 8;
        public static final int MapAttrs_uiTiltGestures = 9;
        public static final int MapAttrs_uiZoomControls = 10;
        public static final int MapAttrs_uiZoomGestures = 11;
        public static final int MapAttrs_useViewLifecycle = 12;
        public static final int MapAttrs_zOrderOnTop = 13;
        /**
         * Attrs for PullToRefreshHeader<br>
         */
        public static final int[] PullToRefreshHeader = {
            0x7f010019, 0x7f01001a, 0x7f01001b, 0x7f01001c, 0x7f01001d, 0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021, 0x7f010022
        };
        /**
         * Header attributes<br>
         */
        public static final int PullToRefreshHeader_ptrHeaderBackground = 0;
        public static final int PullToRefreshHeader_ptrHeaderHeight = 1;
        public static final int PullToRefreshHeader_ptrHeaderTitleTextAppearance = 2;
        /**
         * Progress Bar attributes<br>
         */
        public static final int PullToRefreshHeader_ptrProgressBarColor = 3;
        public static final int PullToRefreshHeader_ptrProgressBarStyle = 4;
        public static final int PullToRefreshHeader_ptrProgressBarHeight = 5;
        /**
         * Text label attributes<br>
         */
        public static final int PullToRefreshHeader_ptrPullText = 6;
        public static final int PullToRefreshHeader_ptrRefreshingText = 7;
        public static final int PullToRefreshHeader_ptrReleaseText = 8;
        public static final int PullToRefreshHeader_ptrSmoothProgressBarStyle = 9;
        /**
         * Attrs for PullToRefreshView<br>
         */
        public static final int[] PullToRefreshView = {
            0x7f010023
        };
        public static final int PullToRefreshView_ptrViewDelegateClass = 0;
        /**
         * Attributes that can be used with a RangeBar.
         */
        public static final int[] RangeBar = {
            0x7f010024, 0x7f010025, 0x7f010026, 0x7f010027, 0x7f010028, 0x7f010029, 0x7f01002a, 0x7f01002b, 0x7f01002c, 0x7f01002d, 0x7f01002e
        };
        public static final int RangeBar_tickCount = 0;
        public static final int RangeBar_tickHeight = 1;
        public static final int RangeBar_barWeight = 2;
        public static final int RangeBar_barColor = 3;
        public static final int RangeBar_connectingLineWeight = 4;
        public static final int RangeBar_connectingLineColor = 5;
        public static final int RangeBar_thumbRadius = 6;
        public static final int RangeBar_thumbImageNormal = 7;
        public static final int RangeBar_thumbImagePressed = 8;
        public static final int RangeBar_thumbColorNormal = 9;
        public static final int RangeBar_thumbColorPressed = 10;
        /**
         * Attributes that can be used with a SingleChoiceDialog.
         */
        public static final int[] SingleChoiceDialog = {
            0x7f01002f, 0x7f010030, 0x7f010031, 0x7f010032
        };
        public static final int SingleChoiceDialog_exampleString = 0;
        public static final int SingleChoiceDialog_exampleDimension = 1;
        public static final int SingleChoiceDialog_exampleColor = 2;
        public static final int SingleChoiceDialog_exampleDrawable = 3;
        /**
         * Attributes that can be used with a SmoothProgressBar.
         */
        public static final int[] SmoothProgressBar = {
            0x7f010033, 0x7f010034, 0x7f010035, 0x7f010036, 0x7f010037, 0x7f010038, 0x7f010039, 0x7f01003a, 0x7f01003b, 0x7f01003c, 0x7f01003d, 0x7f01003e, 0x7f01003f, 0x7f010040, 0x7f010041
        };
        public static final int SmoothProgressBar_spbStyle = 0;
        public static final int SmoothProgressBar_spb_color = 1;
        public static final int SmoothProgressBar_spb_stroke_width = 2;
        public static final int SmoothProgressBar_spb_stroke_separator_length = 3;
        public static final int SmoothProgressBar_spb_sections_count = 4;
        public static final int SmoothProgressBar_spb_speed = 5;
        public static final int SmoothProgressBar_spb_progressiveStart_speed = 6;
        public static final int SmoothProgressBar_spb_progressiveStop_speed = 7;
        public static final int SmoothProgressBar_spb_interpolator = 8;
        public static final int SmoothProgressBar_spb_reversed = 9;
        public static final int SmoothProgressBar_spb_mirror_mode = 10;
        public static final int SmoothProgressBar_spb_colors = 11;
        public static final int SmoothProgressBar_spb_progressiveStart_activated = 12;
        public static final int SmoothProgressBar_spb_background = 13;
        public static final int SmoothProgressBar_spb_generate_background_with_colors = 14;
    };
}
