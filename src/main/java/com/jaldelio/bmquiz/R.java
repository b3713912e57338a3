package com.jaldelio.bmquiz;

public final class R {

    public static final class anim {
        public static final int anim_in = 0x7f040000;
        public static final int anim_out = 0x7f040001;
        public static final int fade_in = 0x7f040002;
        public static final int fade_out = 0x7f040003;
        public static final int wobble_anim = 0x7f040004;
    }

    public static final class attr {
        public static final int adSize = 0x7f010000;
        public static final int adSizes = 0x7f010001;

        public static final int adUnitId = 0x7f010002;

        public static final int cameraBearing = 0x7f010004;
        public static final int cameraTargetLat = 0x7f010005;
 
        public static final int cameraTargetLng = 0x7f010006;
        public static final int cameraTilt = 0x7f010007;
        public static final int cameraZoom = 0x7f010008;
        public static final int mapType = 0x7f010003;
        public static final int uiCompass = 0x7f010009;
        public static final int uiRotateGestures = 0x7f01000a;
        public static final int uiScrollGestures = 0x7f01000b;
        public static final int uiTiltGestures = 0x7f01000c;
        public static final int uiZoomControls = 0x7f01000d;
        public static final int uiZoomGestures = 0x7f01000e;
        public static final int useViewLifecycle = 0x7f01000f;
        public static final int zOrderOnTop = 0x7f010010;
        public static final int test_mode = 0x7f010011;
        public static final int banner_type = 0x7f010012;
        public static final int animation = 0x7f010013;
        public static final int placementType = 0x7f010014;
        public static final int canShowMR = 0x7f010015;
    }

    public static final class color {
        public static final int common_signin_btn_dark_text_default = 0x7f060000;
        public static final int common_signin_btn_dark_text_disabled = 0x7f060002;
        public static final int common_signin_btn_dark_text_focused = 0x7f060003;
        public static final int common_signin_btn_dark_text_pressed = 0x7f060001;
        public static final int common_signin_btn_light_text_default = 0x7f060004;
        public static final int common_signin_btn_light_text_disabled = 0x7f060006;
        public static final int common_signin_btn_light_text_focused = 0x7f060007;
        public static final int common_signin_btn_light_text_pressed = 0x7f060005;
        public static final int common_signin_btn_text_dark = 0x7f06000a;
        public static final int common_signin_btn_text_light = 0x7f06000b;
        public static final int common_action_bar_splitter = 0x7f060009;
        public static final int common_signin_btn_default_background = 0x7f060008;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f0a0000;
        public static final int activity_vertical_margin = 0x7f0a0001;
    }

    public static final class drawable {
        public static final int back = 0x7f020000;
        public static final int backgrond_2 = 0x7f020001;
        public static final int button_background = 0x7f020002;
        public static final int button_focused = 0x7f020003;
        public static final int button_shape = 0x7f020004;
        public static final int button_unfocused = 0x7f020005;
        public static final int cancel_button = 0x7f020006;
        public static final int check = 0x7f020007;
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
        public static final int edittext_background = 0x7f020020;
        public static final int fb_share = 0x7f020021;
        public static final int free_hint = 0x7f020022;
        public static final int ic_launcher = 0x7f020023;
        public static final int ic_plusone_medium_off_client = 0x7f020024;
        public static final int ic_plusone_small_off_client = 0x7f020025;
        public static final int ic_plusone_standard_off_client = 0x7f020026;
        public static final int ic_plusone_tall_off_client = 0x7f020027;
        public static final int image_background = 0x7f020028;
        public static final int image_border = 0x7f020029;
        public static final int level_background = 0x7f02002a;
        public static final int level_background_default = 0x7f02002b;
        public static final int message_background = 0x7f02002c;
        public static final int next = 0x7f02002d;
        public static final int prev = 0x7f02002e;
        public static final int resolved = 0x7f02002f;
        public static final int shop_hints = 0x7f020030;
        public static final int space_bar = 0x7f020031;
        public static final int stub_bronze = 0x7f020032;
        public static final int stub_gold = 0x7f020033;
        public static final int stub_silver = 0x7f020034;
        public static final int sym_keyboard_allleft = 0x7f020035;
        public static final int sym_keyboard_allright = 0x7f020036;
        public static final int sym_keyboard_delete = 0x7f020037;
        public static final int sym_keyboard_left = 0x7f020038;
        public static final int sym_keyboard_right = 0x7f020039;
        public static final int textline = 0x7f02003a;
        public static final int unresolved = 0x7f02003b;
        public static final int unused_hint = 0x7f02003c;
        public static final int used_hint = 0x7f02003d;
    }

    public static final class id {
        public static final int none = 0x7f070000;
        public static final int normal = 0x7f070001;
        public static final int satellite = 0x7f070002;
        public static final int terrain = 0x7f070003;
        public static final int hybrid = 0x7f070004;
        public static final int custom_action_bar = 0x7f070005;
        public static final int navigate_back = 0x7f070006;
        public static final int level_text = 0x7f070007;
        public static final int hint_counter = 0x7f070008;
        public static final int game_grid = 0x7f070009;
        public static final int ad_layout = 0x7f07000a;
        public static final int levels_grid = 0x7f07000b;
        public static final int main_layout = 0x7f07000c;
        public static final int old_to_new = 0x7f07000d;
        public static final int reset = 0x7f07000e;
        public static final int shop_hints = 0x7f07000f;
        public static final int statistics = 0x7f070010;
        public static final int about_game_text = 0x7f070011;
        public static final int pur_chase_points = 0x7f070012;
        public static final int ticket_image = 0x7f070013;
        public static final int answer_text = 0x7f070014;
        public static final int submit_answer = 0x7f070015;
        public static final int hint_button_1 = 0x7f070016;
        public static final int hint_button_2 = 0x7f070017;
        public static final int hint_button_3 = 0x7f070018;
        public static final int Resolve = 0x7f070019;
        public static final int keyboardview = 0x7f07001b;
        public static final int dialog_text = 0x7f07001c;
        public static final int hint_to_answer = 0x7f07001d;
        public static final int movie_image = 0x7f07001a;
        public static final int close_dialog = 0x7f07001e;
        public static final int level_image = 0x7f07001f;
        public static final int prev_question = 0x7f070020;
        public static final int next_question = 0x7f070021;
        public static final int movie_image_view = 0x7f070022;
        public static final int checked_view = 0x7f070023;
        public static final int revieew = 0x7f070024;
        public static final int button1 = 0x7f070025;
        public static final int purchase_points_text = 0x7f070026;
        public static final int purchase_button = 0x7f070027;
        public static final int buy_hints_1 = 0x7f070028;
        public static final int hint_1_cost = 0x7f070029;
        public static final int buy_hints_2 = 0x7f07002a;
        public static final int hint_2_cost = 0x7f07002b;
        public static final int buy_hints_3 = 0x7f07002c;
        public static final int hint_3_cost = 0x7f07002d;
        public static final int share_on_fb = 0x7f07002e;
        public static final int share_text = 0x7f07002f;
        public static final int ticket_bronze = 0x7f070030;
        public static final int ticket_silver = 0x7f070031;
        public static final int ticket_gold = 0x7f070032;
        public static final int separator_ = 0x7f070033;
        public static final int Levles_counter = 0x7f070034;
        public static final int row_header_one = 0x7f070035;
        public static final int unlocked_levels = 0x7f070036;
        public static final int unlocked_levels_count = 0x7f070037;
        public static final int points_counter = 0x7f070039;
        public static final int row_header_two = 0x7f07003a;
        public static final int available_points = 0x7f07003b;
        public static final int consumed_points = 0x7f07003c;
        public static final int line_1 = 0x7f070038;
        public static final int purchased_available = 0x7f07003d;
        public static final int purchased_consumed = 0x7f07003e;
        public static final int earned_available_count = 0x7f07003f;
        public static final int earned_consumed_count = 0x7f070040;
        public static final int purchased_available_count = 0x7f070041;
        public static final int purchased_consumed_count = 0x7f070042;
        public static final int line_2 = 0x7f070043;
        public static final int show_ticket = 0x7f070044;
        public static final int action_settings = 0x7f070045;
    }

    public static final class integer {
        public static final int google_play_services_version = 0x7f090000;
    }

    public static final class layout {
        public static final int activity_game = 0x7f030000;
        public static final int activity_level = 0x7f030001;
        public static final int activity_splash = 0x7f030002;
        public static final int answer_quiz_layout = 0x7f030003;
        public static final int delete_data = 0x7f030004;
        public static final int hint_dialog = 0x7f030005;
        public static final int level = 0x7f030006;
        public static final int level_dialog = 0x7f030007;
        public static final int message_dialog = 0x7f030008;
        public static final int movie_game_in_grid = 0x7f030009;
        public static final int post = 0x7f03000a;
        public static final int purchase_points = 0x7f03000b;
        public static final int shop_hints = 0x7f03000c;
        public static final int statistics = 0x7f03000d;
        public static final int ticket_dialog = 0x7f03000e;
    }

    public static final class menu {
        public static final int level = 0x7f0c0000;
        public static final int main = 0x7f0c0001;
        public static final int play_canvas = 0x7f0c0002;
        public static final int splash = 0x7f0c0003;
    }

    public static final class string {
        public static final int auth_client_using_bad_version_title = 0x7f080014;
        public static final int auth_client_needs_enabling_title = 0x7f080015;
        public static final int auth_client_needs_installation_title = 0x7f080016;
        public static final int auth_client_needs_update_title = 0x7f080017;
        public static final int auth_client_play_services_err_notification_msg = 0x7f080018;
        public static final int auth_client_requested_by_msg = 0x7f080019;
        public static final int common_google_play_services_install_button = 0x7f080003;
        public static final int common_google_play_services_install_text_phone = 0x7f080001;
        public static final int common_google_play_services_install_text_tablet = 0x7f080002;
        public static final int common_google_play_services_install_title = 0x7f080000;
        public static final int common_google_play_services_invalid_account_text = 0x7f08000c;
        public static final int common_google_play_services_invalid_account_title = 0x7f08000b;
        public static final int common_google_play_services_network_error_text = 0x7f08000a;
        public static final int common_google_play_services_network_error_title = 0x7f080009;
        public static final int common_google_play_services_unknown_issue = 0x7f08000d;
        public static final int common_google_play_services_unsupported_date_text = 0x7f080010;
        public static final int common_google_play_services_unsupported_text = 0x7f08000f;
        public static final int common_google_play_services_unsupported_title = 0x7f08000e;
        public static final int common_google_play_services_update_button = 0x7f080011;
        public static final int common_google_play_services_update_text = 0x7f080008;
        public static final int common_google_play_services_update_title = 0x7f080007;
        public static final int common_google_play_services_enable_button = 0x7f080006;
        public static final int common_google_play_services_enable_text = 0x7f080005;
        public static final int common_google_play_services_enable_title = 0x7f080004;
        public static final int common_signin_button_text = 0x7f080012;
        public static final int common_signin_button_text_long = 0x7f080013;
        public static final int free_points = 0x7f080031;
        public static final int shop_hint = 0x7f080030;
        public static final int identify = 0x7f08002f;
        public static final int share_for_points = 0x7f08002e;
        public static final int gold_ticket = 0x7f08002d;
        public static final int silver_ticket = 0x7f08002c;
        public static final int bronze_ticket = 0x7f08002b;
        public static final int game_two_text = 0x7f08002a;
        public static final int game_one_text = 0x7f080029;
        public static final int buy_hints_3 = 0x7f080028;
        public static final int buy_hints_2 = 0x7f080027;
        public static final int buy_hints_1 = 0x7f080026;
        public static final int app_id = 0x7f080025;
        public static final int app_name = 0x7f08001a;
        public static final int action_settings = 0x7f08001b;
        public static final int hello_world = 0x7f08001c;
        public static final int title_activity_splash = 0x7f08001d;
        public static final int title_activity_level = 0x7f08001e;
        public static final int title_activity_play_game = 0x7f08001f;
        public static final int title_activity_answer = 0x7f080020;
        public static final int title_activity_purchase = 0x7f080021;
        public static final int unlocked_level = 0x7f080022;
        public static final int earned_points = 0x7f080023;
        public static final int title_activity_statistics = 0x7f080024;
        public static final int about_text = 0x7f080032;
        public static final int unlocked = 0x7f080034;
        public static final int header_one = 0x7f080033;
        public static final int complete_level = 0x7f080035;
        public static final int header_two = 0x7f080036;
        public static final int earned_tot = 0x7f080037;
        public static final int purchased_total = 0x7f080038;
        public static final int consumed_total = 0x7f080039;
        public static final int total_available = 0x7f08003a;
    }

    public static final class style {
        public static final int AppBaseTheme = 0x7f0b0000;
        public static final int AppTheme = 0x7f0b0001;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = { R.attr.adSize, R.attr.adSizes, R.attr.adUnitId };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;

        public static final int[] MapAttrs = { R.attr.mapType, R.attr.cameraBearing, R.attr.cameraTargetLat,
                R.attr.cameraTargetLng, R.attr.cameraTilt, R.attr.cameraZoom, R.attr.uiCompass, R.attr.uiRotateGestures,
                R.attr.uiScrollGestures, R.attr.uiTiltGestures, R.attr.uiZoomControls, R.attr.uiZoomGestures,
                R.attr.useViewLifecycle, R.attr.zOrderOnTop };
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraTargetLat = 2;
        public static final int MapAttrs_cameraTargetLng = 3;
        public static final int MapAttrs_cameraTilt = 4;
        public static final int MapAttrs_cameraZoom = 5;
        public static final int MapAttrs_mapType = 0;
        public static final int MapAttrs_uiCompass = 6;
        public static final int MapAttrs_uiRotateGestures = 7;
        public static final int MapAttrs_uiScrollGestures = 8;
        public static final int MapAttrs_uiTiltGestures = 9;
        public static final int MapAttrs_uiZoomControls = 10;
        public static final int MapAttrs_uiZoomGestures = 11;
        public static final int MapAttrs_useViewLifecycle = 12;
        public static final int MapAttrs_zOrderOnTop = 13;

        public static final int[] AdView = { R.attr.test_mode, R.attr.banner_type, R.attr.animation, R.attr.placementType, R.attr.canShowMR };
        public static final int AdView_test_mode = 0;
        public static final int AdView_banner_type = 1;
        public static final int AdView_animation = 2;
        public static final int AdView_placementType = 3;
        public static final int AdView_canShowMR = 4;
    }

    public static final class xml {
        public static final int custom_keyboard = 0x7f050000;
        public static final int popup = 0x7f050001;
    }
}
