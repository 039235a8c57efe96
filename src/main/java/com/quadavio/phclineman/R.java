package com.quadavio.phclineman;

public final class R {
    private R() {
    }

    public static final class array {
        public static int com_google_android_gms_fonts_certs = 0x7f030000;
        public static int com_google_android_gms_fonts_certs_dev = 0x7f030001;
        public static int com_google_android_gms_fonts_certs_prod = 0x7f030002;
        public static int preloaded_fonts = 0x7f030003;

        private array() {
        }
    }

    public static final class color {
        public static int backgroundColor = 0x7f06001d;
        public static int black = 0x7f060022;
        public static int cardColor = 0x7f06002d;
        public static int dividerColor = 0x7f060067;
        public static int fabColor = 0x7f06006a;
        public static int gray = 0x7f06006d;
        public static int green = 0x7f06006e;
        public static int ic_launcher_background = 0x7f060071;
        public static int iconTint = 0x7f060072;
        public static int light_gray = 0x7f060073;
        public static int primaryColor = 0x7f060304;
        public static int primaryDark = 0x7f060305;
        public static int primaryLight = 0x7f060306;
        public static int primarySurface = 0x7f060307;
        public static int red = 0x7f060310;
        public static int ripple_color = 0x7f060311;
        public static int secondColor = 0x7f060314;
        public static int statusBarColor = 0x7f060319;
        public static int surfaceColor = 0x7f06031a;
        public static int tabSelectedText = 0x7f060321;
        public static int tabUnselectedText = 0x7f060322;
        public static int textColor = 0x7f060323;
        public static int textHint = 0x7f060324;
        public static int textPrimary = 0x7f060325;
        public static int textSecondary = 0x7f060326;
        public static int toolbarColor = 0x7f060327;
        public static int white = 0x7f06032a;
        public static int yellow = 0x7f06032b;

        private color() {
        }
    }

    public static final class drawable {
        public static int addperson = 0x7f080078;
        public static int background = 0x7f08007b;
        public static int badge_default = 0x7f08007c;
        public static int badge_done = 0x7f08007d;
        public static int badge_pending = 0x7f08007e;
        public static int badge_running = 0x7f08007f;
        public static int baseline_add_24 = 0x7f080080;
        public static int baseline_alternate_email_24 = 0x7f080081;
        public static int baseline_key_24 = 0x7f080082;
        public static int baseline_keyboard_arrow_down_24 = 0x7f080083;
        public static int baseline_local_phone_24 = 0x7f080084;
        public static int baseline_person_24 = 0x7f080085;
        public static int baseline_person_add_alt_24 = 0x7f080086;
        public static int button_bg = 0x7f08008f;
        public static int card_ripple = 0x7f080090;
        public static int ed_bg = 0x7f0800a9;
        public static int hide = 0x7f0800ac;
        public static int ic_launcher_background = 0x7f0800b7;
        public static int ic_launcher_foreground = 0x7f0800b8;
        public static int ic_notification = 0x7f0800c0;
        public static int icon = 0x7f0800c2;
        public static int icon_circle_bg = 0x7f0800c3;
        public static int line_completed = 0x7f0800c5;
        public static int line_pending = 0x7f0800c6;
        public static int livechat = 0x7f0800c7;
        public static int login_bg = 0x7f0800c8;
        public static int login_card_bg = 0x7f0800c9;
        public static int menu_card_ticket = 0x7f0800df;
        public static int profile_bg = 0x7f080113;
        public static int rounded_spinner_background = 0x7f080114;
        public static int spinner_background = 0x7f080115;
        public static int spinner_bg = 0x7f080116;
        public static int spinner_item_background = 0x7f080117;
        public static int splash_bg = 0x7f080118;
        public static int step_circle = 0x7f080119;
        public static int step_completed = 0x7f08011a;
        public static int step_current = 0x7f08011b;
        public static int step_pending = 0x7f08011c;
        public static int ticket = 0x7f08011e;
        public static int ticketnew = 0x7f08011f;
        public static int view = 0x7f080122;

        private drawable() {
        }
    }

    public static final class font {
        public static int aoboshi_one = 0x7f090000;
        public static int clock = 0x7f090001;
        public static int roboto_thin = 0x7f090003;

        private font() {
        }
    }

    public static final class id {
        public static int addBtn = 0x7f0a0047;
        public static int additionalFieldsContainer = 0x7f0a0048;
        public static int addressTv = 0x7f0a0049;
        public static int animationView = 0x7f0a0053;
        public static int assignTv = 0x7f0a0059;
        public static int backgroundCard = 0x7f0a0060;
        public static int cableCodeEt = 0x7f0a006d;
        public static int closeTime = 0x7f0a0082;
        public static int closeTimeCountTv = 0x7f0a0083;
        public static int closeTimeTv = 0x7f0a0084;
        public static int closeTv = 0x7f0a0085;
        public static int closedAtTv = 0x7f0a0086;
        public static int closedByLayout = 0x7f0a0087;
        public static int closedByTv = 0x7f0a0088;
        public static int createMarketing = 0x7f0a0097;
        public static int createTicketBtn = 0x7f0a0098;
        public static int createdTime = 0x7f0a0099;
        public static int createdTv = 0x7f0a009a;
        public static int detailAddressTv = 0x7f0a00ac;
        public static int detailIssueTv = 0x7f0a00ad;
        public static int detailNameTv = 0x7f0a00ae;
        public static int detailPhoneTv = 0x7f0a00af;
        public static int detailRechargeTv = 0x7f0a00b0;
        public static int fcc = 0x7f0a00d4;
        public static int finalCableEt = 0x7f0a00d9;
        public static int finalConnectionChargeEt = 0x7f0a00da;
        public static int imageContainer = 0x7f0a00fe;
        public static int imageView = 0x7f0a00ff;
        public static int infoTv = 0x7f0a0104;
        public static int issueBtn = 0x7f0a0107;
        public static int item_icon = 0x7f0a0109;
        public static int item_text = 0x7f0a010a;
        public static int language_spinner = 0x7f0a010f;
        public static int line1 = 0x7f0a0115;
        public static int line2 = 0x7f0a0116;
        public static int line3 = 0x7f0a0117;
        public static int lineManBtn = 0x7f0a0118;
        public static int liveChat = 0x7f0a011c;
        public static int locationEt = 0x7f0a011d;
        public static int locationLayout = 0x7f0a011e;
        public static int loginBtn = 0x7f0a011f;
        public static int main = 0x7f0a0122;
        public static int mainFieldsContainer = 0x7f0a0123;
        public static int marketing = 0x7f0a0124;
        public static int myTicketRecycler = 0x7f0a0160;
        public static int nameEt = 0x7f0a0161;
        public static int nameLayout = 0x7f0a0162;
        public static int nameTv = 0x7f0a0163;
        public static int noticeTv = 0x7f0a0173;
        public static int openTimeTv = 0x7f0a017a;
        public static int passwordToggleBtn = 0x7f0a0192;
        public static int phoneEt = 0x7f0a0198;
        public static int phoneLayout = 0x7f0a0199;
        public static int phoneTv = 0x7f0a019a;
        public static int pirotyTv = 0x7f0a019c;
        public static int possibleCableEt = 0x7f0a019e;
        public static int possibleConnectionChargeEt = 0x7f0a019f;
        public static int priLayout = 0x7f0a01a2;
        public static int problemTv = 0x7f0a01a3;
        public static int profileContainer = 0x7f0a01a4;
        public static int rechargeIDEt = 0x7f0a01a9;
        public static int rechargeIDTv = 0x7f0a01aa;
        public static int rechargeLayout = 0x7f0a01ab;
        public static int referbyEt = 0x7f0a01ad;
        public static int referbySpinner = 0x7f0a01ae;
        public static int referenceLayoutContainer = 0x7f0a01af;
        public static int referenceUserID = 0x7f0a01b0;
        public static int remarkEt = 0x7f0a01b1;
        public static int remarkTv = 0x7f0a01b2;
        public static int remarkeLayout = 0x7f0a01b3;
        public static int sec = 0x7f0a01d2;
        public static int seeMoreBtn = 0x7f0a01d3;
        public static int statusBtn = 0x7f0a01f9;
        public static int statusTv = 0x7f0a01fa;
        public static int step1 = 0x7f0a01fb;
        public static int step2 = 0x7f0a01fc;
        public static int step3 = 0x7f0a01fd;
        public static int step4 = 0x7f0a01fe;
        public static int step_progress_bar = 0x7f0a01ff;
        public static int swip = 0x7f0a0205;
        public static int tab_layout = 0x7f0a0207;
        public static int textView = 0x7f0a021c;
        public static int textView2 = 0x7f0a021d;
        public static int textViewSpinnerIssue = 0x7f0a021e;
        public static int textViewSpinnerLineMan = 0x7f0a021f;
        public static int textViewSpinnerPri = 0x7f0a0220;
        public static int textViewSpinnerStatus = 0x7f0a0221;
        public static int textViewSpinnerTime = 0x7f0a0222;
        public static int text_view_address = 0x7f0a0226;
        public static int text_view_cable_code = 0x7f0a0227;
        public static int text_view_cable_length = 0x7f0a0228;
        public static int text_view_final_cable = 0x7f0a0229;
        public static int text_view_final_connection_charge = 0x7f0a022a;
        public static int text_view_final_length = 0x7f0a022b;
        public static int text_view_id = 0x7f0a022c;
        public static int text_view_move_charge = 0x7f0a022d;
        public static int text_view_name = 0x7f0a022e;
        public static int text_view_phone = 0x7f0a022f;
        public static int text_view_sender_id = 0x7f0a0230;
        public static int text_view_status = 0x7f0a0231;
        public static int text_view_username = 0x7f0a0232;
        public static int ticket = 0x7f0a0239;
        public static int ticketCountTv = 0x7f0a023a;
        public static int ticketRecyclerView = 0x7f0a023b;
        public static int timeBtn = 0x7f0a023d;
        public static int toolbar = 0x7f0a0243;
        public static int updateBtn = 0x7f0a0256;
        public static int useNameEt = 0x7f0a0258;
        public static int userIDEt = 0x7f0a0259;
        public static int userIDTv = 0x7f0a025a;
        public static int userNameLayout = 0x7f0a025b;
        public static int userNameTv = 0x7f0a025c;
        public static int userPasswordEt = 0x7f0a025d;
        public static int userPhoneEt = 0x7f0a025e;
        public static int user_name = 0x7f0a025f;
        public static int user_phone = 0x7f0a0260;
        public static int useridLayout = 0x7f0a0261;
        public static int view_pager = 0x7f0a0264;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_add_ticket = 0x7f0d001c;
        public static int activity_edit_marketing = 0x7f0d001d;
        public static int activity_edit_ticket = 0x7f0d001e;
        public static int activity_login = 0x7f0d001f;
        public static int activity_main = 0x7f0d0020;
        public static int activity_marketing = 0x7f0d0021;
        public static int activity_marketing_list = 0x7f0d0022;
        public static int activity_splash = 0x7f0d0023;
        public static int activity_ticket = 0x7f0d0024;
        public static int custom_spinner_item = 0x7f0d0026;
        public static int custom_spinner_item_with_icon = 0x7f0d0027;
        public static int fragment_c_losed_ticket = 0x7f0d0037;
        public static int fragment_current_tickets = 0x7f0d0038;
        public static int fragment_decline = 0x7f0d0039;
        public static int fragment_my_list = 0x7f0d003a;
        public static int fragment_pending_ticket = 0x7f0d003b;
        public static int fragment_public_list = 0x7f0d003c;
        public static int marketing_item = 0x7f0d0045;
        public static int spinner_item = 0x7f0d007d;
        public static int ticket_item = 0x7f0d007f;
        public static int user_item = 0x7f0d0080;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0f0000;
        public static int ic_launcher_foreground = 0x7f0f0001;
        public static int ic_launcher_round = 0x7f0f0002;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int animation = 0x7f110000;

        private raw() {
        }
    }

    public static final class string {
        public static int add = 0x7f12001b;
        public static int add_ticket = 0x7f12001c;
        public static int address = 0x7f12001d;
        public static int alert = 0x7f12001e;
        public static int app_name = 0x7f120020;
        public static int cc = 0x7f12002f;
        public static int check = 0x7f120033;
        public static int close_app = 0x7f120035;
        public static int close_in = 0x7f120036;
        public static int close_time = 0x7f120037;
        public static int closed_ticket = 0x7f120038;
        public static int current_ticket = 0x7f12004b;
        public static int declinelist = 0x7f12004c;
        public static int devloped = 0x7f12004d;
        public static int edit_ticket = 0x7f12004e;
        public static int expected_time = 0x7f120051;
        public static int fc = 0x7f120055;
        public static int fcc = 0x7f120056;
        public static int fcl = 0x7f120057;
        public static int gcm_defaultSenderId = 0x7f120059;
        public static int google_api_key = 0x7f12005a;
        public static int google_app_id = 0x7f12005b;
        public static int google_crash_reporting_api_key = 0x7f12005c;
        public static int google_storage_bucket = 0x7f12005d;
        public static int hello_blank_fragment = 0x7f12005e;
        public static int hint_add_ticket = 0x7f120060;
        public static int home = 0x7f120061;
        public static int id = 0x7f120063;
        public static int info = 0x7f120064;
        public static int livechat = 0x7f120066;
        public static int location = 0x7f120067;
        public static int marketing = 0x7f120078;
        public static int my_list = 0x7f1200cd;
        public static int mylist = 0x7f1200ce;
        public static int mylistsuccess = 0x7f1200cf;
        public static int name = 0x7f1200d0;
        public static int open_ticket = 0x7f1200d1;
        public static int open_time = 0x7f1200d2;
        public static int pc = 0x7f1200d8;
        public static int pcc = 0x7f1200d9;
        public static int pending_list = 0x7f1200da;
        public static int pending_ticket = 0x7f1200db;
        public static int phone = 0x7f1200dc;
        public static int pri = 0x7f1200dd;
        public static int project_id = 0x7f1200de;
        public static int public_list = 0x7f1200df;
        public static int rechargeID = 0x7f1200e0;
        public static int referby = 0x7f1200e1;
        public static int remark = 0x7f1200e2;
        public static int reopen = 0x7f1200e3;
        public static int select_a_check_count = 0x7f1200e8;
        public static int select_an_option = 0x7f1200e9;
        public static int select_issue = 0x7f1200ea;
        public static int select_lineman = 0x7f1200eb;
        public static int select_status = 0x7f1200ec;
        public static int select_time = 0x7f1200ed;
        public static int tab_title = 0x7f1200f1;
        public static int ticket = 0x7f1200f2;
        public static int ticket_list = 0x7f1200f3;
        public static int ticket_open_msg = 0x7f1200f4;
        public static int tickets = 0x7f1200f5;
        public static int update = 0x7f1200f6;
        public static int update_msg = 0x7f1200f7;
        public static int update_required = 0x7f1200f8;
        public static int user_id = 0x7f1200f9;
        public static int user_name = 0x7f1200fa;
        public static int what_would_you_like_to_do = 0x7f1200fb;
        public static int your_session_is_expire = 0x7f1200fc;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_LineMan = 0x7f130059;
        public static int CustomSpinnerStyle = 0x7f130123;
        public static int ShapeAppearance_App_FAB = 0x7f130158;
        public static int TextAppearance_App_Toolbar_Title = 0x7f130197;
        public static int Theme_LineMan = 0x7f13022c;
        public static int Widget_App_Button = 0x7f1302ec;
        public static int Widget_App_Card = 0x7f1302ed;
        public static int Widget_App_FAB = 0x7f1302ee;
        public static int Widget_App_TabLayout = 0x7f1302ef;
        public static int Widget_App_TextInputLayout = 0x7f1302f0;
        public static int Widget_App_Toolbar = 0x7f1302f1;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 0x7f150000;
        public static int data_extraction_rules = 0x7f150001;
        public static int file_paths = 0x7f150002;
        public static int provider_paths = 0x7f150003;

        private xml() {
        }
    }
}
