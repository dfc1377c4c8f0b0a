package ro.privavel.mydigi;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int black = 0x7f050023;
        public static final int colorAccent = 0x7f050032;
        public static final int colorDarkBlue = 0x7f050033;
        public static final int colorMediumBlue = 0x7f050034;
        public static final int colorPrimary = 0x7f050035;
        public static final int colorPrimaryDark = 0x7f050036;
        public static final int disconnectedGray = 0x7f05006c;
        public static final int dot_blue = 0x7f05006d;
        public static final int dot_grey = 0x7f05006e;
        public static final int faintGray = 0x7f050074;
        public static final int lightBlue = 0x7f05007a;
        public static final int lightGray = 0x7f05007b;
        public static final int md_theme_dark_background = 0x7f0502d3;
        public static final int md_theme_dark_error = 0x7f0502d4;
        public static final int md_theme_dark_errorContainer = 0x7f0502d5;
        public static final int md_theme_dark_inverseOnSurface = 0x7f0502d6;
        public static final int md_theme_dark_inversePrimary = 0x7f0502d7;
        public static final int md_theme_dark_inverseSurface = 0x7f0502d8;
        public static final int md_theme_dark_onBackground = 0x7f0502d9;
        public static final int md_theme_dark_onError = 0x7f0502da;
        public static final int md_theme_dark_onErrorContainer = 0x7f0502db;
        public static final int md_theme_dark_onPrimary = 0x7f0502dc;
        public static final int md_theme_dark_onPrimaryContainer = 0x7f0502dd;
        public static final int md_theme_dark_onSecondary = 0x7f0502de;
        public static final int md_theme_dark_onSecondaryContainer = 0x7f0502df;
        public static final int md_theme_dark_onSurface = 0x7f0502e0;
        public static final int md_theme_dark_onSurfaceVariant = 0x7f0502e1;
        public static final int md_theme_dark_onTertiary = 0x7f0502e2;
        public static final int md_theme_dark_onTertiaryContainer = 0x7f0502e3;
        public static final int md_theme_dark_outline = 0x7f0502e4;
        public static final int md_theme_dark_outlineVariant = 0x7f0502e5;
        public static final int md_theme_dark_primary = 0x7f0502e6;
        public static final int md_theme_dark_primaryContainer = 0x7f0502e7;
        public static final int md_theme_dark_scrim = 0x7f0502e8;
        public static final int md_theme_dark_secondary = 0x7f0502e9;
        public static final int md_theme_dark_secondaryContainer = 0x7f0502ea;
        public static final int md_theme_dark_shadow = 0x7f0502eb;
        public static final int md_theme_dark_surface = 0x7f0502ec;
        public static final int md_theme_dark_surfaceTint = 0x7f0502ed;
        public static final int md_theme_dark_surfaceVariant = 0x7f0502ee;
        public static final int md_theme_dark_tertiary = 0x7f0502ef;
        public static final int md_theme_dark_tertiaryContainer = 0x7f0502f0;
        public static final int md_theme_light_background = 0x7f0502f1;
        public static final int md_theme_light_error = 0x7f0502f2;
        public static final int md_theme_light_errorContainer = 0x7f0502f3;
        public static final int md_theme_light_inverseOnSurface = 0x7f0502f4;
        public static final int md_theme_light_inversePrimary = 0x7f0502f5;
        public static final int md_theme_light_inverseSurface = 0x7f0502f6;
        public static final int md_theme_light_onBackground = 0x7f0502f7;
        public static final int md_theme_light_onError = 0x7f0502f8;
        public static final int md_theme_light_onErrorContainer = 0x7f0502f9;
        public static final int md_theme_light_onPrimary = 0x7f0502fa;
        public static final int md_theme_light_onPrimaryContainer = 0x7f0502fb;
        public static final int md_theme_light_onSecondary = 0x7f0502fc;
        public static final int md_theme_light_onSecondaryContainer = 0x7f0502fd;
        public static final int md_theme_light_onSurface = 0x7f0502fe;
        public static final int md_theme_light_onSurfaceVariant = 0x7f0502ff;
        public static final int md_theme_light_onTertiary = 0x7f050300;
        public static final int md_theme_light_onTertiaryContainer = 0x7f050301;
        public static final int md_theme_light_outline = 0x7f050302;
        public static final int md_theme_light_outlineVariant = 0x7f050303;
        public static final int md_theme_light_primary = 0x7f050304;
        public static final int md_theme_light_primaryContainer = 0x7f050305;
        public static final int md_theme_light_scrim = 0x7f050306;
        public static final int md_theme_light_secondary = 0x7f050307;
        public static final int md_theme_light_secondaryContainer = 0x7f050308;
        public static final int md_theme_light_shadow = 0x7f050309;
        public static final int md_theme_light_surface = 0x7f05030a;
        public static final int md_theme_light_surfaceTint = 0x7f05030b;
        public static final int md_theme_light_surfaceVariant = 0x7f05030c;
        public static final int md_theme_light_tertiary = 0x7f05030d;
        public static final int md_theme_light_tertiaryContainer = 0x7f05030e;
        public static final int purple_200 = 0x7f050350;
        public static final int purple_500 = 0x7f050351;
        public static final int purple_700 = 0x7f050352;
        public static final int seed = 0x7f050359;
        public static final int teal_200 = 0x7f050360;
        public static final int teal_700 = 0x7f050361;
        public static final int white = 0x7f050366;

        private color() {
        }
    }

    public static final class dimen {
        public static final int background_buttons_round = 0x7f060054;
        public static final int fab_margin = 0x7f060094;
        public static final int margin_big = 0x7f06022f;
        public static final int margin_bigest = 0x7f060230;
        public static final int margin_bigest1 = 0x7f060231;
        public static final int margin_bigest2 = 0x7f060232;
        public static final int margin_medium = 0x7f060233;
        public static final int margin_small = 0x7f060234;
        public static final int onboarding_dot_bottom_margin = 0x7f06032f;
        public static final int onboarding_side_margin = 0x7f060330;
        public static final int onboarding_slide_text_padding = 0x7f060331;
        public static final int padding_big = 0x7f060332;
        public static final int padding_medium = 0x7f060334;
        public static final int padding_small = 0x7f060335;
        public static final int padding_small2 = 0x7f060336;
        public static final int progressbar_height = 0x7f060337;
        public static final int text_padding_drawer = 0x7f060339;
        public static final int text_size_drawer = 0x7f06033a;
        public static final int text_size_medium = 0x7f06033b;
        public static final int text_size_small = 0x7f06033c;
        public static final int text_size_smallest = 0x7f06033d;
        public static final int text_size_smallest2 = 0x7f06033e;
        public static final int wifi_address_spinner_radius = 0x7f060347;
        public static final int wifi_diagnose_loadingbar = 0x7f060348;
        public static final int wifi_phone_field_width = 0x7f060349;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int arrow_back = 0x7f070078;
        public static final int background_rounded_blue = 0x7f07007e;
        public static final int background_rounded_grey = 0x7f07007f;
        public static final int cart_badge_background = 0x7f070088;
        public static final int circle_background = 0x7f070089;
        public static final int close = 0x7f07008a;
        public static final int drop_down_icon = 0x7f0700a5;
        public static final int ic_account_log_in = 0x7f0700a8;
        public static final int ic_account_log_out = 0x7f0700a9;
        public static final int ic_accounts = 0x7f0700aa;
        public static final int ic_action_name = 0x7f0700ab;
        public static final int ic_add = 0x7f0700ac;
        public static final int ic_arrow_down = 0x7f0700ae;
        public static final int ic_arrow_right = 0x7f0700af;
        public static final int ic_arrow_right_blue = 0x7f0700b0;
        public static final int ic_bell_wizard = 0x7f0700b2;
        public static final int ic_cart = 0x7f0700b9;
        public static final int ic_gear_wizard = 0x7f0700be;
        public static final int ic_launcher_background = 0x7f0700c0;
        public static final int ic_launcher_foreground = 0x7f0700c1;
        public static final int ic_logo = 0x7f0700c2;
        public static final int ic_notification_big = 0x7f0700ca;
        public static final int ic_phone_wizard = 0x7f0700cb;
        public static final int menu = 0x7f0700e4;
        public static final int rounded_border_button = 0x7f070118;
        public static final int rounded_border_button_fill = 0x7f070119;
        public static final int shadow_simple = 0x7f07011a;
        public static final int spinner_icon_wifi_location = 0x7f07011b;
        public static final int start_button_grey = 0x7f07011e;
        public static final int start_wifi_button = 0x7f07011f;
        public static final int tab_color_selector = 0x7f070120;
        public static final int testare_button = 0x7f070122;
        public static final int wifi_arrow_bottom_icon = 0x7f070125;
        public static final int wifi_client_error = 0x7f070126;
        public static final int wifi_client_error_invoices = 0x7f070127;
        public static final int wifi_contact_success = 0x7f070128;
        public static final int wifi_error_bottom_icon = 0x7f070129;
        public static final int wifi_error_robot = 0x7f07012a;
        public static final int wifi_error_router = 0x7f07012b;
        public static final int wifi_error_tool_box = 0x7f07012c;
        public static final int wifi_invoices_icon = 0x7f07012d;
        public static final int wifi_router_icon = 0x7f07012e;
        public static final int wifi_test_success = 0x7f07012f;
        public static final int wifi_testare_viteza_icon = 0x7f070130;
        public static final int wifi_top_check_success = 0x7f070131;
        public static final int wifi_top_success = 0x7f070132;

        private drawable() {
        }
    }

    public static final class font {
        public static final int digi_sans_regular = 0x7f080000;

        private font() {
        }
    }

    public static final class id {
        public static final int action_cart = 0x7f09003b;
        public static final int aplLayoutToolbar = 0x7f090056;
        public static final int bAddAccount = 0x7f09005f;
        public static final int bDeleteAccount = 0x7f090060;
        public static final int cart_badge = 0x7f090072;
        public static final int ccDrawerMenu = 0x7f090073;
        public static final int checkbox_analytics = 0x7f09007d;
        public static final int checkbox_crashlytics = 0x7f09007e;
        public static final int checkbox_necesar = 0x7f09007f;
        public static final int checkbox_performance = 0x7f090080;
        public static final int civProfileImage = 0x7f090084;
        public static final int clAccountContainer = 0x7f090085;
        public static final int clBotContainer = 0x7f090086;
        public static final int clButtonContainer = 0x7f090087;
        public static final int clContainer = 0x7f090088;
        public static final int detail_privacy_analytics_checkbox = 0x7f0900b4;
        public static final int detail_privacy_analytics_text = 0x7f0900b5;
        public static final int detail_privacy_analytics_title = 0x7f0900b6;
        public static final int detail_privacy_crashlytics_checkbox = 0x7f0900b7;
        public static final int detail_privacy_crashlytics_text = 0x7f0900b8;
        public static final int detail_privacy_crashlytics_title = 0x7f0900b9;
        public static final int detail_privacy_dialog_salvare = 0x7f0900ba;
        public static final int detail_privacy_necesar_checkbox = 0x7f0900bb;
        public static final int detail_privacy_necesar_text = 0x7f0900bc;
        public static final int detail_privacy_necesar_title = 0x7f0900bd;
        public static final int detail_privacy_performance_checkbox = 0x7f0900be;
        public static final int detail_privacy_performance_text = 0x7f0900bf;
        public static final int detail_privacy_performance_title = 0x7f0900c0;
        public static final int diPageDots = 0x7f0900c1;
        public static final int drawer_layout = 0x7f0900d3;
        public static final int etAddNew = 0x7f0900e4;
        public static final int etPassword = 0x7f0900e5;
        public static final int headerMenu = 0x7f090103;
        public static final int iHeader = 0x7f09010e;
        public static final int iLoading = 0x7f09010f;
        public static final int imageMenuButton = 0x7f090117;
        public static final int ivBottomArrowIcon = 0x7f090122;
        public static final int ivBottomIcon = 0x7f090123;
        public static final int ivCentral = 0x7f090124;
        public static final int ivError = 0x7f090125;
        public static final int ivLeftArrow = 0x7f090126;
        public static final int ivLogo = 0x7f090127;
        public static final int ivRightArrow = 0x7f090128;
        public static final int ivTop = 0x7f090129;
        public static final int ivWifiButton = 0x7f09012a;
        public static final int lineMenuDrawerButton = 0x7f09013b;
        public static final int llAccounts = 0x7f09013f;
        public static final int llAddNew = 0x7f090140;
        public static final int llBottomContainer = 0x7f090141;
        public static final int llButtons = 0x7f090142;
        public static final int llDrawerMenuLayout = 0x7f090143;
        public static final int llFragmentContainer = 0x7f090144;
        public static final int llHeaderBackground = 0x7f090145;
        public static final int llImageContainer = 0x7f090146;
        public static final int llLineContainer = 0x7f090147;
        public static final int llLoading = 0x7f090148;
        public static final int llMessages = 0x7f090149;
        public static final int llMiddleContainer = 0x7f09014a;
        public static final int llTopContainer = 0x7f09014b;
        public static final int loadingBarSplash = 0x7f09014c;
        public static final int logoImageView = 0x7f09014e;
        public static final int lpiLoading = 0x7f09014f;
        public static final int lytContainer = 0x7f090151;
        public static final int mAddPhoneNumber = 0x7f090153;
        public static final int mMessageAndButtons = 0x7f090154;
        public static final int mNavHostFragment = 0x7f090155;
        public static final int mainContent = 0x7f090156;
        public static final int main_layout = 0x7f090157;
        public static final int main_privacy_dialog_accept = 0x7f090158;
        public static final int main_privacy_dialog_modific = 0x7f090159;
        public static final int main_privacy_dialog_text_1 = 0x7f09015a;
        public static final int main_privacy_dialog_text_2 = 0x7f09015b;
        public static final int main_privacy_dialog_title = 0x7f09015c;
        public static final int menuContainer = 0x7f090176;
        public static final int menuHeaderContainer = 0x7f090177;
        public static final int menu_logout = 0x7f090178;
        public static final int nav_graph = 0x7f09019c;
        public static final int navigation_view = 0x7f0901a5;
        public static final int pbLoading = 0x7f0901d0;
        public static final int phoneNumber = 0x7f0901d3;
        public static final int phoneNumberField = 0x7f0901d4;
        public static final int phoneOk = 0x7f0901d5;
        public static final int phoneText = 0x7f0901d6;
        public static final int rvHorizontal = 0x7f0901ea;
        public static final int sSelectLocation = 0x7f0901eb;
        public static final int spinner_item_icon = 0x7f090218;
        public static final int spinner_item_text = 0x7f090219;
        public static final int svBottom = 0x7f090230;
        public static final int svContainer = 0x7f090231;
        public static final int tToolbar = 0x7f090232;
        public static final int textCustomMenuView = 0x7f090245;
        public static final int textDescription = 0x7f090246;
        public static final int textMenuDrawerButton = 0x7f090248;
        public static final int tilAddNew = 0x7f090257;
        public static final int tilPassword = 0x7f090258;
        public static final int tlTabs = 0x7f09025d;
        public static final int toGeneralResponse = 0x7f09025f;
        public static final int topLine = 0x7f090262;
        public static final int topLogoBar = 0x7f090263;
        public static final int tvAddNew = 0x7f090271;
        public static final int tvBottom = 0x7f090272;
        public static final int tvBottomText = 0x7f090273;
        public static final int tvCancel = 0x7f090274;
        public static final int tvClientType = 0x7f090275;
        public static final int tvContact = 0x7f090276;
        public static final int tvCopyright = 0x7f090277;
        public static final int tvCustomTopMenu = 0x7f090278;
        public static final int tvEmail = 0x7f090279;
        public static final int tvEnter = 0x7f09027a;
        public static final int tvErrorMessage = 0x7f09027b;
        public static final int tvIdClient = 0x7f09027c;
        public static final int tvLoading = 0x7f09027d;
        public static final int tvOk = 0x7f09027e;
        public static final int tvPolitica = 0x7f09027f;
        public static final int tvSelect = 0x7f090280;
        public static final int tvTermene = 0x7f090281;
        public static final int tvTitleEmail = 0x7f090282;
        public static final int tvTitleIdClient = 0x7f090283;
        public static final int tvUsername = 0x7f090284;
        public static final int tvVersion = 0x7f090285;
        public static final int tv_back = 0x7f090286;
        public static final int tv_cancel = 0x7f090287;
        public static final int tv_description = 0x7f090288;
        public static final int tv_retry = 0x7f090289;
        public static final int tv_title = 0x7f09028a;
        public static final int txtButton = 0x7f09028b;
        public static final int vBottomLine = 0x7f090291;
        public static final int viewPagerOnboardingSplash = 0x7f090294;
        public static final int vpContainer = 0x7f09029e;
        public static final int webView = 0x7f09029f;
        public static final int wifiFirstFragment = 0x7f0902a2;
        public static final int wifiGeneralResponseFragment = 0x7f0902a3;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_about = 0x7f0c001c;
        public static final int activity_accounts = 0x7f0c001d;
        public static final int activity_gdpr_details_google = 0x7f0c001f;
        public static final int activity_gdpr_intro_google = 0x7f0c0020;
        public static final int activity_gdpr_intro_huawei = 0x7f0c0021;
        public static final int activity_main = 0x7f0c0022;
        public static final int activity_notification = 0x7f0c0023;
        public static final int activity_onboarding = 0x7f0c0024;
        public static final int activity_simple_webview = 0x7f0c0025;
        public static final int activity_splash_screen = 0x7f0c0026;
        public static final int activity_wifi = 0x7f0c0027;
        public static final int custom_spinner_item = 0x7f0c002d;
        public static final int dialog_add_account = 0x7f0c003d;
        public static final int dialog_general_error = 0x7f0c003e;
        public static final int fragment_slide_onboarding = 0x7f0c0040;
        public static final int fragment_wifi_first_screen = 0x7f0c0041;
        public static final int fragment_wifi_general_response_diagnose = 0x7f0c0042;
        public static final int include_wifi_bottom_button = 0x7f0c0047;
        public static final int include_wifi_loading_layout = 0x7f0c0048;
        public static final int item_account = 0x7f0c0049;
        public static final int item_custom_cart = 0x7f0c004a;
        public static final int item_menu_drawer_category = 0x7f0c004b;
        public static final int item_menu_drawer_simple = 0x7f0c004c;
        public static final int item_menu_drawer_subcategory = 0x7f0c004d;
        public static final int item_menu_fragment = 0x7f0c004e;
        public static final int item_menu_group_viewpager = 0x7f0c004f;
        public static final int item_menu_viewpager = 0x7f0c0050;
        public static final int menu_account_header = 0x7f0c0064;
        public static final int menu_category = 0x7f0c0065;
        public static final int menu_category_refresh = 0x7f0c0066;
        public static final int menu_header = 0x7f0c0067;

        private layout() {
        }
    }

    public static final class menu {
        public static final int menu = 0x7f0e0000;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f0f0002;
        public static final int ic_launcher_foreground = 0x7f0f0003;
        public static final int ic_launcher_round = 0x7f0f0004;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static final int nav_graph = 0x7f100000;

        private navigation() {
        }
    }

    public static final class raw {
        public static final int notification_v2 = 0x7f120002;

        private raw() {
        }
    }

    public static final class string {
        public static final int account_already_added = 0x7f13001b;
        public static final int account_delete = 0x7f13001c;
        public static final int account_delete_dialog_no = 0x7f13001d;
        public static final int account_delete_dialog_title = 0x7f13001e;
        public static final int account_delete_dialog_yes = 0x7f13001f;
        public static final int add_account = 0x7f130020;
        public static final int add_new_account = 0x7f130021;
        public static final int agc_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 0x7f130022;
        public static final int agc_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 0x7f130023;
        public static final int agc_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 0x7f130024;
        public static final int agc_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 0x7f130025;
        public static final int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 0x7f130026;
        public static final int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 0x7f130027;
        public static final int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 0x7f130028;
        public static final int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 0x7f130029;
        public static final int agc_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 0x7f13002a;
        public static final int agc_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 0x7f13002b;
        public static final int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 0x7f13002c;
        public static final int agc_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 0x7f13002d;
        public static final int agc_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 0x7f13002e;
        public static final int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 0x7f13002f;
        public static final int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 0x7f130030;
        public static final int agc_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 0x7f130031;
        public static final int agc_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 0x7f130032;
        public static final int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 0x7f130033;
        public static final int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 0x7f130034;
        public static final int agc_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 0x7f130035;
        public static final int agc_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 0x7f130036;
        public static final int agc_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 0x7f130037;
        public static final int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 0x7f130038;
        public static final int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 0x7f130039;
        public static final int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 0x7f13003a;
        public static final int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 0x7f13003b;
        public static final int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 0x7f13003c;
        public static final int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 0x7f13003d;
        public static final int agc_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 0x7f13003e;
        public static final int agc_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 0x7f13003f;
        public static final int agc_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 0x7f130040;
        public static final int agc_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 0x7f130041;
        public static final int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 0x7f130042;
        public static final int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 0x7f130043;
        public static final int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 0x7f130044;
        public static final int agc_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 0x7f130045;
        public static final int agc_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 0x7f130046;
        public static final int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 0x7f130047;
        public static final int agc_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 0x7f130048;
        public static final int agc_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 0x7f130049;
        public static final int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 0x7f13004a;
        public static final int agc_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 0x7f13004b;
        public static final int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 0x7f13004c;
        public static final int agc_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 0x7f13004d;
        public static final int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 0x7f13004e;
        public static final int agc_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 0x7f13004f;
        public static final int agc_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 0x7f130050;
        public static final int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 0x7f130051;
        public static final int agc_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 0x7f130052;
        public static final int agc_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 0x7f130053;
        public static final int agc_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 0x7f130054;
        public static final int agc_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 0x7f130055;
        public static final int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 0x7f130056;
        public static final int agc_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 0x7f130057;
        public static final int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 0x7f130058;
        public static final int agc_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 0x7f130059;
        public static final int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 0x7f13005a;
        public static final int agc_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 0x7f13005b;
        public static final int agc_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 0x7f13005c;
        public static final int agc_plugin_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 0x7f13005d;
        public static final int agc_plugin_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 0x7f13005e;
        public static final int agc_plugin_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 0x7f13005f;
        public static final int agc_plugin_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 0x7f130060;
        public static final int agc_plugin_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 0x7f130061;
        public static final int agc_plugin_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 0x7f130062;
        public static final int agc_plugin_20C39C427C0DC45EDDE623F1961B39EF8692D82E13D5C53E83B87FE9C2545BE3 = 0x7f130063;
        public static final int agc_plugin_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 0x7f130064;
        public static final int agc_plugin_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 0x7f130065;
        public static final int agc_plugin_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 0x7f130066;
        public static final int agc_plugin_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 0x7f130067;
        public static final int agc_plugin_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 0x7f130068;
        public static final int agc_plugin_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 0x7f130069;
        public static final int agc_plugin_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 0x7f13006a;
        public static final int agc_plugin_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 0x7f13006b;
        public static final int agc_plugin_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 0x7f13006c;
        public static final int agc_plugin_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 0x7f13006d;
        public static final int agc_plugin_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 0x7f13006e;
        public static final int agc_plugin_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 0x7f13006f;
        public static final int agc_plugin_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 0x7f130070;
        public static final int agc_plugin_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 0x7f130071;
        public static final int agc_plugin_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 0x7f130072;
        public static final int agc_plugin_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 0x7f130073;
        public static final int agc_plugin_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 0x7f130074;
        public static final int agc_plugin_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 0x7f130075;
        public static final int agc_plugin_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 0x7f130076;
        public static final int agc_plugin_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 0x7f130077;
        public static final int agc_plugin_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 0x7f130078;
        public static final int agc_plugin_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 0x7f130079;
        public static final int agc_plugin_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 0x7f13007a;
        public static final int agc_plugin_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 0x7f13007b;
        public static final int agc_plugin_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 0x7f13007c;
        public static final int agc_plugin_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 0x7f13007d;
        public static final int agc_plugin_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 0x7f13007e;
        public static final int agc_plugin_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 0x7f13007f;
        public static final int agc_plugin_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 0x7f130080;
        public static final int agc_plugin_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 0x7f130081;
        public static final int agc_plugin_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 0x7f130082;
        public static final int agc_plugin_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 0x7f130083;
        public static final int agc_plugin_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 0x7f130084;
        public static final int agc_plugin_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 0x7f130085;
        public static final int agc_plugin_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 0x7f130086;
        public static final int agc_plugin_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 0x7f130087;
        public static final int agc_plugin_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 0x7f130088;
        public static final int agc_plugin_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 0x7f130089;
        public static final int agc_plugin_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 0x7f13008a;
        public static final int agc_plugin_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 0x7f13008b;
        public static final int agc_plugin_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 0x7f13008c;
        public static final int agc_plugin_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 0x7f13008d;
        public static final int agc_plugin_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 0x7f13008e;
        public static final int agc_plugin_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 0x7f13008f;
        public static final int agc_plugin_DA2F073E06F78938166F247273729DFE465BF7E46105C13CE7CC651047BF0CA4 = 0x7f130090;
        public static final int agc_plugin_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 0x7f130091;
        public static final int agc_plugin_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 0x7f130092;
        public static final int agc_plugin_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 0x7f130093;
        public static final int agc_plugin_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 0x7f130094;
        public static final int agc_plugin_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 0x7f130095;
        public static final int app_name = 0x7f130097;
        public static final int business_analyst_link = 0x7f13009f;
        public static final int business_analyst_text = 0x7f1300a0;
        public static final int business_analyst_url = 0x7f1300a1;
        public static final int business_client = 0x7f1300a2;
        public static final int cod_hint_text = 0x7f1300b0;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f1300b1;
        public static final int conf_policy = 0x7f1300c4;
        public static final int contact = 0x7f1300c5;
        public static final int copyright = 0x7f1300c6;
        public static final int default_web_client_id = 0x7f1300c9;
        public static final int dialog_close = 0x7f1300cb;
        public static final int dialog_retry_back = 0x7f1300cc;
        public static final int dialog_retry_button = 0x7f1300cd;
        public static final int enter = 0x7f1300cf;
        public static final int error_download = 0x7f1300d1;
        public static final int error_platform_detection_message_error = 0x7f1300d3;
        public static final int error_platform_detection_message_unidentified = 0x7f1300d4;
        public static final int error_platform_detection_title = 0x7f1300d5;
        public static final int exit = 0x7f1300d6;
        public static final int firebase_database_url = 0x7f1300db;
        public static final int gcm_defaultSenderId = 0x7f1300dc;
        public static final int general_error_body = 0x7f1300dd;
        public static final int general_error_title = 0x7f1300de;
        public static final int go_to_cart = 0x7f1300df;
        public static final int google_api_key = 0x7f1300e0;
        public static final int google_app_id = 0x7f1300e1;
        public static final int google_crash_reporting_api_key = 0x7f1300e2;
        public static final int google_storage_bucket = 0x7f1300e3;
        public static final int individual_client = 0x7f1300ef;
        public static final int loading_logo = 0x7f1300f5;
        public static final int logged_out = 0x7f1300f6;
        public static final int main_notif_message = 0x7f130140;
        public static final int main_notif_neutral = 0x7f130141;
        public static final int main_notif_positive = 0x7f130142;
        public static final int main_notif_title = 0x7f130143;
        public static final int menu_item_1 = 0x7f13015a;
        public static final int menu_item_2 = 0x7f13015b;
        public static final int menu_item_3 = 0x7f13015c;
        public static final int menu_item_4 = 0x7f13015d;
        public static final int menu_item_5 = 0x7f13015e;
        public static final int menu_item_6 = 0x7f13015f;
        public static final int minimum_characters = 0x7f130160;
        public static final int no_internet_body = 0x7f1301a2;
        public static final int no_internet_title = 0x7f1301a3;
        public static final int no_server_body = 0x7f1301a4;
        public static final int no_server_title = 0x7f1301a5;
        public static final int permisison_dialog_message = 0x7f1301ac;
        public static final int permisison_dialog_title = 0x7f1301ad;
        public static final int permission_dialog_cancel = 0x7f1301ae;
        public static final int permission_dialog_positive = 0x7f1301af;
        public static final int please_add_valid_id_email = 0x7f1301b0;
        public static final int project_id = 0x7f1301b1;
        public static final int remove_account = 0x7f1301b6;
        public static final int saved_notifications = 0x7f1301b7;
        public static final int saved_notifications_hms_temp = 0x7f1301b8;
        public static final int skip = 0x7f1301c0;
        public static final int start_download = 0x7f1301c1;
        public static final int str_btn_accept_google = 0x7f1301c6;
        public static final int str_btn_accept_huawei = 0x7f1301c7;
        public static final int str_btn_modific = 0x7f1301c8;
        public static final int str_btn_salvare = 0x7f1301c9;
        public static final int str_checkbox_accept = 0x7f1301ca;
        public static final int str_detail_privacy_dialog_analytics_text = 0x7f1301cb;
        public static final int str_detail_privacy_dialog_analytics_title = 0x7f1301cc;
        public static final int str_detail_privacy_dialog_crashlytics_text = 0x7f1301cd;
        public static final int str_detail_privacy_dialog_crashlytics_title = 0x7f1301ce;
        public static final int str_detail_privacy_dialog_necesar_text = 0x7f1301cf;
        public static final int str_detail_privacy_dialog_necesar_title = 0x7f1301d0;
        public static final int str_detail_privacy_dialog_performance_text = 0x7f1301d1;
        public static final int str_detail_privacy_dialog_performance_title = 0x7f1301d2;
        public static final int str_main_privacy_dialog_text_1_google = 0x7f1301d3;
        public static final int str_main_privacy_dialog_text_1_huawei = 0x7f1301d4;
        public static final int str_main_privacy_dialog_text_2 = 0x7f1301d5;
        public static final int str_main_privacy_dialog_title = 0x7f1301d6;
        public static final int system_notification_message = 0x7f1301d8;
        public static final int system_notification_title = 0x7f1301d9;
        public static final int system_notification_yes = 0x7f1301da;
        public static final int terms = 0x7f1301dd;
        public static final int toolbar_about = 0x7f1301de;
        public static final int toolbar_accounts = 0x7f1301df;
        public static final int toolbar_contact = 0x7f1301e0;
        public static final int toolbar_facturile = 0x7f1301e1;
        public static final int toolbar_notification = 0x7f1301e2;
        public static final int toolbar_security = 0x7f1301e3;
        public static final int toolbar_sesizare = 0x7f1301e4;
        public static final int toolbar_testare_viteza = 0x7f1301e5;
        public static final int toolbar_wifi = 0x7f1301e6;
        public static final int version = 0x7f1301e9;
        public static final int wifi_add_number = 0x7f1301ea;
        public static final int wifi_error_phone = 0x7f1301eb;
        public static final int wifi_general_error = 0x7f1301ec;
        public static final int wifi_loading = 0x7f1301ed;
        public static final int wifi_no = 0x7f1301ee;
        public static final int wifi_select = 0x7f1301ef;
        public static final int wifi_text_1 = 0x7f1301f0;
        public static final int wifi_text_10 = 0x7f1301f1;
        public static final int wifi_text_11 = 0x7f1301f2;
        public static final int wifi_text_12 = 0x7f1301f3;
        public static final int wifi_text_13 = 0x7f1301f4;
        public static final int wifi_text_14 = 0x7f1301f5;
        public static final int wifi_text_2 = 0x7f1301f6;
        public static final int wifi_text_3 = 0x7f1301f7;
        public static final int wifi_text_4 = 0x7f1301f8;
        public static final int wifi_text_5 = 0x7f1301f9;
        public static final int wifi_text_6 = 0x7f1301fa;
        public static final int wifi_text_7 = 0x7f1301fb;
        public static final int wifi_text_8 = 0x7f1301fc;
        public static final int wifi_text_9 = 0x7f1301fd;
        public static final int wifi_title = 0x7f1301fe;
        public static final int wifi_yes = 0x7f1301ff;
        public static final int wizard_first_slide = 0x7f130200;
        public static final int wizard_second_slide = 0x7f130201;
        public static final int wizard_third_slide = 0x7f130202;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme_TextInputLayout = 0x7f14000b;
        public static final int AppThemeNoActionBar = 0x7f14000c;
        public static final int BaseTheme = 0x7f140121;
        public static final int TabTextAppearance = 0x7f14019c;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 0x7f160000;
        public static final int data_extraction_rules = 0x7f160001;
        public static final int remote_config = 0x7f160002;

        private xml() {
        }
    }
}
