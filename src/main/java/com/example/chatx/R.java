package com.example.chatx;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int fade_in = 0x7f02001c;

    public static int item_fade_out = 0x7f02001e;

    public static int neon_pulse = 0x7f010032;

    public static int zoom_in = 0x7f010033;
  }

  public static final class array {
    private array() {}

    public static int country_codes = 0x7f030001;
  }

  public static final class color {
    private color() {}

    public static int accentColor = 0x7f060019;

    public static int backgroundColor = 0x7f06001e;

    public static int background_light = 0x7f060021;

    public static int black = 0x7f060025;

    public static int blue = 0x7f060026;

    public static int buttonColor = 0x7f060031;

    public static int card_bg = 0x7f060036;

    public static int chatBackground = 0x7f06003b;

    public static int chatBubbleReceived = 0x7f06003c;

    public static int chatBubbleSent = 0x7f06003d;

    public static int chatTextReceived = 0x7f06003e;

    public static int chatTextSent = 0x7f06003f;

    public static int chatTimestamp = 0x7f060040;

    public static int colorAccent = 0x7f060041;

    public static int colorPrimary = 0x7f060042;

    public static int colorPrimaryDark = 0x7f060043;

    public static int cyan = 0x7f06004f;

    public static int darkAccent = 0x7f060050;

    public static int darkBackground = 0x7f060051;

    public static int darkPrimary = 0x7f060052;

    public static int darkText = 0x7f060053;

    public static int dark_gray = 0x7f060054;

    public static int ghibliBubbleBg = 0x7f060085;

    public static int ghibliSentBubble = 0x7f060086;

    public static int ghibliTextColor = 0x7f060087;

    public static int ghibliTimeColor = 0x7f060088;

    public static int gray = 0x7f060089;

    public static int gray_300 = 0x7f06008a;

    public static int green = 0x7f06008b;

    public static int grey_600 = 0x7f06008c;

    public static int light_gray = 0x7f06008f;

    public static int magenta = 0x7f060243;

    public static int orange = 0x7f060333;

    public static int primaryColor = 0x7f060335;

    public static int primaryDarkColor = 0x7f060336;

    public static int purple = 0x7f06033f;

    public static int purple_500 = 0x7f060340;

    public static int red = 0x7f060341;

    public static int statusBarColor = 0x7f060349;

    public static int teal_700 = 0x7f060350;

    public static int textColorPrimary = 0x7f060352;

    public static int textColorSecondary = 0x7f060353;

    public static int text_primary = 0x7f060354;

    public static int text_secondary = 0x7f060355;

    public static int toolbarColor = 0x7f060356;

    public static int white = 0x7f060359;

    public static int yellow = 0x7f06035a;
  }

  public static final class dimen {
    private dimen() {}

    public static int fab_margin = 0x7f070096;
  }

  public static final class drawable {
    private drawable() {}

    public static int ai = 0x7f080078;

    public static int background = 0x7f08007b;

    public static int backgroundofenteries = 0x7f08007c;

    public static int baseline_attach_file_24 = 0x7f08007d;

    public static int baseline_question_mark = 0x7f08007e;

    public static int baseline_supervisor = 0x7f08007f;

    public static int bg_document = 0x7f080080;

    public static int bg_edittext = 0x7f080081;

    public static int bg_image_border = 0x7f080082;

    public static int bg_message_received = 0x7f080083;

    public static int bg_message_sent = 0x7f080084;

    public static int btn_black_background = 0x7f080085;

    public static int btn_feedback = 0x7f08008a;

    public static int button_background = 0x7f08008f;

    public static int call_background_gradient = 0x7f080090;

    public static int card_item_background = 0x7f080091;

    public static int chat_card_bg = 0x7f080098;

    public static int chatbg = 0x7f080099;

    public static int chatx = 0x7f08009a;

    public static int circle_background = 0x7f08009c;

    public static int circle_border = 0x7f08009d;

    public static int custom_tab_indicator = 0x7f0800b2;

    public static int donte = 0x7f0800b8;

    public static int dot_selected = 0x7f0800b9;

    public static int dot_unselected = 0x7f0800ba;

    public static int drag_handle = 0x7f0800bb;

    public static int edittext_background = 0x7f0800bc;

    public static int feedback_card = 0x7f0800bf;

    public static int field_enter = 0x7f0800c0;

    public static int gradient = 0x7f0801bc;

    public static int gradient_background = 0x7f0801bd;

    public static int ic_ai = 0x7f0801be;

    public static int ic_arrow_right = 0x7f0801c0;

    public static int ic_back = 0x7f0801c3;

    public static int ic_backup = 0x7f0801c5;

    public static int ic_block = 0x7f0801c6;

    public static int ic_calendar = 0x7f0801c7;

    public static int ic_call = 0x7f0801c8;

    public static int ic_call_end = 0x7f0801cf;

    public static int ic_chat = 0x7f0801d0;

    public static int ic_close = 0x7f0801d5;

    public static int ic_contact = 0x7f0801d6;

    public static int ic_copy = 0x7f0801d7;

    public static int ic_delete = 0x7f0801d8;

    public static int ic_document = 0x7f0801db;

    public static int ic_edit = 0x7f0801dc;

    public static int ic_email = 0x7f0801dd;

    public static int ic_favorite = 0x7f0801de;

    public static int ic_feedback = 0x7f0801df;

    public static int ic_heart = 0x7f080200;

    public static int ic_help = 0x7f080201;

    public static int ic_home = 0x7f080202;

    public static int ic_image = 0x7f080203;

    public static int ic_instagram = 0x7f080204;

    public static int ic_language = 0x7f080206;

    public static int ic_launcher_background = 0x7f080207;

    public static int ic_launcher_foreground = 0x7f080208;

    public static int ic_lock = 0x7f080209;

    public static int ic_menu = 0x7f080213;

    public static int ic_menu_attachment = 0x7f080214;

    public static int ic_mic = 0x7f080215;

    public static int ic_mic_off = 0x7f080216;

    public static int ic_mode_night = 0x7f080217;

    public static int ic_more = 0x7f080218;

    public static int ic_mute = 0x7f08029e;

    public static int ic_night_mode = 0x7f08029f;

    public static int ic_notifications = 0x7f0802a0;

    public static int ic_permissions = 0x7f0802a4;

    public static int ic_play = 0x7f0802a5;

    public static int ic_plus = 0x7f0802a6;

    public static int ic_private = 0x7f0802a7;

    public static int ic_private_account = 0x7f0802a8;

    public static int ic_remove = 0x7f0802a9;

    public static int ic_reply = 0x7f0802aa;

    public static int ic_report = 0x7f0802ab;

    public static int ic_search = 0x7f0802ac;

    public static int ic_security = 0x7f0802ae;

    public static int ic_send = 0x7f0802af;

    public static int ic_settings = 0x7f0802b0;

    public static int ic_speaker = 0x7f0802b1;

    public static int ic_speaker_on = 0x7f0802b2;

    public static int ic_switch_camera = 0x7f0802b3;

    public static int ic_text_size = 0x7f0802b4;

    public static int ic_thread_reply = 0x7f0802b5;

    public static int ic_trash = 0x7f0802b6;

    public static int ic_verifiy = 0x7f0802b8;

    public static int ic_video = 0x7f0802b9;

    public static int ic_video_off = 0x7f0802ba;

    public static int ic_video_placeholder = 0x7f0802bb;

    public static int ic_videocall = 0x7f0802bc;

    public static int info = 0x7f0802c6;

    public static int input_background = 0x7f0802c7;

    public static int input_container_background = 0x7f0802c8;

    public static int instagram_1 = 0x7f0802c9;

    public static int lastseen = 0x7f0802ca;

    public static int logo = 0x7f0802cc;

    public static int neon_badge = 0x7f080324;

    public static int neon_ring = 0x7f080325;

    public static int ogout = 0x7f080333;

    public static int person = 0x7f080334;

    public static int popup_background = 0x7f080337;

    public static int qr_code = 0x7f080338;

    public static int rearrange = 0x7f080339;

    public static int receiver_tail = 0x7f08033a;

    public static int reply = 0x7f08033b;

    public static int rounded_background = 0x7f08033d;

    public static int rounded_edittext = 0x7f08033e;

    public static int selected_icon_background = 0x7f08033f;

    public static int send_button_background = 0x7f080341;

    public static int sender = 0x7f080342;

    public static int star_purple500_24 = 0x7f080343;

    public static int swipe_delete_background = 0x7f080344;

    public static int unread_badge = 0x7f080349;
  }

  public static final class font {
    private font() {}

    public static int karla = 0x7f090000;

    public static int poppins_bold = 0x7f090001;

    public static int poppins_medium = 0x7f090002;

    public static int poppins_regular = 0x7f090003;

    public static int poppins_semibold = 0x7f090004;
  }

  public static final class id {
    private id() {}

    public static int BlockedUsers = 0x7f0a0006;

    public static int Delete_Chat = 0x7f0a000e;

    public static int FirstFragment = 0x7f0a0015;

    public static int Go = 0x7f0a0019;

    public static int LastSeenSetting = 0x7f0a0027;

    public static int Rearrange = 0x7f0a0039;

    public static int Recent = 0x7f0a003a;

    public static int Report_User = 0x7f0a003b;

    public static int SecondFragment = 0x7f0a004b;

    public static int Unread = 0x7f0a0056;

    public static int a = 0x7f0a005a;

    public static int a2 = 0x7f0a005b;

    public static int action_FirstFragment_to_SecondFragment = 0x7f0a0083;

    public static int action_SecondFragment_to_FirstFragment = 0x7f0a0084;

    public static int actype = 0x7f0a0098;

    public static int addfavorite_text = 0x7f0a009a;

    public static int alphabet = 0x7f0a00a1;

    public static int appName = 0x7f0a00a9;

    public static int appTitle = 0x7f0a00aa;

    public static int arrowButton = 0x7f0a00ac;

    public static int arrow_icon = 0x7f0a00ad;

    public static int arrow_icon2 = 0x7f0a00ae;

    public static int arrow_icon3 = 0x7f0a00af;

    public static int arrow_icon_feedback = 0x7f0a00b0;

    public static int arrow_icon_help = 0x7f0a00b1;

    public static int arrow_icon_lastseen = 0x7f0a00b2;

    public static int arrow_icon_security = 0x7f0a00b3;

    public static int arrow_icon_sort = 0x7f0a00b4;

    public static int arrowiconcontact = 0x7f0a00b5;

    public static int attractiveDescription = 0x7f0a00bb;

    public static int attractiveTitle = 0x7f0a00bc;

    public static int audiocall = 0x7f0a00bd;

    public static int backArrow = 0x7f0a00c4;

    public static int backButton = 0x7f0a00c5;

    public static int backIcon = 0x7f0a00c6;

    public static int backgroundLottie = 0x7f0a00c7;

    public static int backup = 0x7f0a00c8;

    public static int bannerText = 0x7f0a00c9;

    public static int block = 0x7f0a00d0;

    public static int blockedMessage = 0x7f0a00d1;

    public static int blockeduser = 0x7f0a00d2;

    public static int blocktext = 0x7f0a00d4;

    public static int btnAdd = 0x7f0a00df;

    public static int btnCancel = 0x7f0a00e0;

    public static int btnCheckUid = 0x7f0a00e1;

    public static int btnDocument = 0x7f0a00e2;

    public static int btnImage = 0x7f0a00e3;

    public static int btnLogin = 0x7f0a00e4;

    public static int btnSearch = 0x7f0a00e5;

    public static int btnSend = 0x7f0a00e6;

    public static int btnSignup = 0x7f0a00e7;

    public static int btnSignup2 = 0x7f0a00e8;

    public static int btnStartChat = 0x7f0a00e9;

    public static int btnUploadPhoto = 0x7f0a00ea;

    public static int btnVideo = 0x7f0a00eb;

    public static int btn_edit_profile = 0x7f0a00ec;

    public static int btnvoice = 0x7f0a00ed;

    public static int callAnimationLayout = 0x7f0a00f1;

    public static int callWaveAnimation = 0x7f0a00f3;

    public static int change_photo_button = 0x7f0a0102;

    public static int chatLastMessage = 0x7f0a0103;

    public static int chatList = 0x7f0a0104;

    public static int chatList2 = 0x7f0a0105;

    public static int chatLottie = 0x7f0a0106;

    public static int chatName = 0x7f0a0107;

    public static int chatPhoto = 0x7f0a0108;

    public static int chatTimestamp = 0x7f0a0109;

    public static int contactName = 0x7f0a0117;

    public static int contactPhoto = 0x7f0a0118;

    public static int contactStatus = 0x7f0a0119;

    public static int contact_email = 0x7f0a011a;

    public static int contact_expandable = 0x7f0a011b;

    public static int contact_insta = 0x7f0a011c;

    public static int contact_section = 0x7f0a011d;

    public static int copy_upi_btn = 0x7f0a0124;

    public static int createdat = 0x7f0a0129;

    public static int custom_uid_edit_text = 0x7f0a012f;

    public static int deleteac = 0x7f0a0137;

    public static int deleteall = 0x7f0a0138;

    public static int descText = 0x7f0a013b;

    public static int description = 0x7f0a013c;

    public static int devImage = 0x7f0a0142;

    public static int dev_info_layout = 0x7f0a0143;

    public static int donate = 0x7f0a014d;

    public static int donate_content = 0x7f0a014e;

    public static int emailText = 0x7f0a0162;

    public static int empty_text = 0x7f0a0164;

    public static int empty_text_view = 0x7f0a0165;

    public static int etCustomUid = 0x7f0a016d;

    public static int etEmail = 0x7f0a016e;

    public static int etMessage = 0x7f0a016f;

    public static int etName = 0x7f0a0170;

    public static int etPassword = 0x7f0a0171;

    public static int etSearch = 0x7f0a0172;

    public static int etStatus = 0x7f0a0173;

    public static int fab = 0x7f0a0177;

    public static int fabai = 0x7f0a0178;

    public static int favorite_text = 0x7f0a017b;

    public static int feature1_layout = 0x7f0a017c;

    public static int feature2_layout = 0x7f0a017d;

    public static int feedbackContent = 0x7f0a017e;

    public static int feedbackInput = 0x7f0a017f;

    public static int feedbackSection = 0x7f0a0180;

    public static int forgotPasswordText = 0x7f0a0194;

    public static int fragment_container = 0x7f0a0195;

    public static int from = 0x7f0a0197;

    public static int getStartedText = 0x7f0a019a;

    public static int header = 0x7f0a01a5;

    public static int helpContent = 0x7f0a01a7;

    public static int helpHeader = 0x7f0a01a8;

    public static int help_more_link = 0x7f0a01a9;

    public static int home = 0x7f0a01ac;

    public static int homeWrapper = 0x7f0a01ae;

    public static int how_to_use = 0x7f0a01b2;

    public static int how_to_use_content = 0x7f0a01b3;

    public static int icback = 0x7f0a01b4;

    public static int imageProfileReceiver = 0x7f0a01bc;

    public static int imageProfileSender = 0x7f0a01bd;

    public static int imgAppLogo = 0x7f0a01c2;

    public static int inputContainer = 0x7f0a01c9;

    public static int inputPrompt = 0x7f0a01ca;

    public static int instaLayout = 0x7f0a01cb;

    public static int ivClearUser = 0x7f0a01d1;

    public static int ivClose = 0x7f0a01d2;

    public static int ivHeart = 0x7f0a01d3;

    public static int iv_back = 0x7f0a01d4;

    public static int iv_copy = 0x7f0a01d5;

    public static int iv_profile_avatar = 0x7f0a01d6;

    public static int keepSignedIn = 0x7f0a01d9;

    public static int know_abt_dev = 0x7f0a01da;

    public static int lastseenradio = 0x7f0a01dc;

    public static int lastseenradiolayout = 0x7f0a01dd;

    public static int learnMoreText = 0x7f0a01df;

    public static int ll_profile = 0x7f0a01eb;

    public static int ll_settings_options = 0x7f0a01ec;

    public static int ll_settings_options2 = 0x7f0a01ed;

    public static int ll_settings_options3 = 0x7f0a01ee;

    public static int ll_settings_options4 = 0x7f0a01ef;

    public static int ll_settings_options5 = 0x7f0a01f0;

    public static int logo = 0x7f0a01f2;

    public static int logout = 0x7f0a01f3;

    public static int lottieAnimationView = 0x7f0a01f4;

    public static int lottieAttractive = 0x7f0a01f5;

    public static int lottieHeart = 0x7f0a01f6;

    public static int lottieSettings = 0x7f0a01f7;

    public static int lottieSilentCall = 0x7f0a01f8;

    public static int lottieStart = 0x7f0a01f9;

    public static int lottieVerifying = 0x7f0a01fa;

    public static int main = 0x7f0a01fe;

    public static int mainlayout = 0x7f0a01ff;

    public static int mediaMenu = 0x7f0a0219;

    public static int menuIcon = 0x7f0a021d;

    public static int menuWrapper = 0x7f0a021e;

    public static int messageList = 0x7f0a0220;

    public static int messageText = 0x7f0a0221;

    public static int messageTime = 0x7f0a0222;

    public static int name = 0x7f0a0279;

    public static int name_edit_text = 0x7f0a027a;

    public static int names = 0x7f0a027b;

    public static int nav_graph = 0x7f0a027d;

    public static int new_password_edit_text = 0x7f0a0289;

    public static int nextButton = 0x7f0a028a;

    public static int noone = 0x7f0a028e;

    public static int notification = 0x7f0a0291;

    public static int notificationWrapper = 0x7f0a0292;

    public static int optionBlock = 0x7f0a02a7;

    public static int optionCopy = 0x7f0a02a8;

    public static int optionDelete = 0x7f0a02a9;

    public static int optionEdit = 0x7f0a02aa;

    public static int optionInfo = 0x7f0a02ab;

    public static int optionReply = 0x7f0a02ac;

    public static int optionStar = 0x7f0a02ad;

    public static int optionThreadReply = 0x7f0a02ae;

    public static int other_user_status = 0x7f0a02af;

    public static int popupResult = 0x7f0a02c0;

    public static int profilePhoto = 0x7f0a02c5;

    public static int profile_image = 0x7f0a02c6;

    public static int profile_photo = 0x7f0a02c7;

    public static int progressBar = 0x7f0a02c8;

    public static int qrimage = 0x7f0a02cb;

    public static int recycler_view = 0x7f0a02d0;

    public static int recycler_view_favourites = 0x7f0a02d1;

    public static int refreshButton = 0x7f0a02d2;

    public static int remove_button = 0x7f0a02d3;

    public static int report_concern = 0x7f0a02d4;

    public static int responseText = 0x7f0a02d6;

    public static int save_button = 0x7f0a02e5;

    public static int scrollable = 0x7f0a02ef;

    public static int searchIcon = 0x7f0a02f0;

    public static int searchResults = 0x7f0a02f1;

    public static int search_card = 0x7f0a02f5;

    public static int securityContent = 0x7f0a02fd;

    public static int securityHeader = 0x7f0a02fe;

    public static int seefavorite = 0x7f0a02ff;

    public static int sendFeedbackBtn = 0x7f0a0303;

    public static int setting = 0x7f0a0304;

    public static int settings = 0x7f0a0305;

    public static int settingsWrapper = 0x7f0a0306;

    public static int showall = 0x7f0a030d;

    public static int sidebar = 0x7f0a030e;

    public static int sortlayout = 0x7f0a031a;

    public static int sortradio = 0x7f0a031b;

    public static int subText = 0x7f0a0332;

    public static int submitButton = 0x7f0a0334;

    public static int subtitleText = 0x7f0a0336;

    public static int switch_night_mode = 0x7f0a0338;

    public static int switch_notifications = 0x7f0a0339;

    public static int switch_private_account = 0x7f0a033a;

    public static int tabLayout = 0x7f0a033b;

    public static int tagline = 0x7f0a034a;

    public static int textNameReceiver = 0x7f0a034e;

    public static int textNameSender = 0x7f0a034f;

    public static int text_bio = 0x7f0a0359;

    public static int text_custom_uid = 0x7f0a035a;

    public static int text_email = 0x7f0a035b;

    public static int text_name = 0x7f0a035f;

    public static int title = 0x7f0a0368;

    public static int titleText = 0x7f0a036a;

    public static int titleText2 = 0x7f0a036b;

    public static int toolbar = 0x7f0a036e;

    public static int tvAppName = 0x7f0a037d;

    public static int tvCopyright = 0x7f0a037e;

    public static int tvDescription = 0x7f0a037f;

    public static int tvEmail = 0x7f0a0380;

    public static int tvError = 0x7f0a0381;

    public static int tvLogin = 0x7f0a0382;

    public static int tvName = 0x7f0a0383;

    public static int tvNoUnread = 0x7f0a0384;

    public static int tvPopupMessage = 0x7f0a0385;

    public static int tvSignup = 0x7f0a0386;

    public static int tvStatus = 0x7f0a0387;

    public static int tvVersion = 0x7f0a0388;

    public static int tvWebsite = 0x7f0a0389;

    public static int tv_profile_name = 0x7f0a038a;

    public static int tv_userid = 0x7f0a038b;

    public static int unblock = 0x7f0a038c;

    public static int unblock_button = 0x7f0a038d;

    public static int unreadChatList = 0x7f0a0391;

    public static int unreadCount = 0x7f0a0392;

    public static int upiIdText = 0x7f0a0394;

    public static int userName = 0x7f0a0397;

    public static int userPhoto = 0x7f0a0398;

    public static int userStatus = 0x7f0a0399;

    public static int verifying_layout = 0x7f0a039a;

    public static int verifyuser = 0x7f0a039b;

    public static int videocall = 0x7f0a039e;

    public static int viewPager = 0x7f0a039f;

    public static int view_privacy_policy = 0x7f0a03a1;

    public static int visit_website = 0x7f0a03aa;

    public static int visit_website2 = 0x7f0a03ab;

    public static int voiceButton = 0x7f0a03ac;

    public static int youLabel = 0x7f0a03b8;
  }

  public static final class layout {
    private layout() {}

    public static int activity_call = 0x7f0d001c;

    public static int activity_chat = 0x7f0d001d;

    public static int activity_gemini = 0x7f0d001e;

    public static int activity_login = 0x7f0d001f;

    public static int activity_main = 0x7f0d0020;

    public static int activity_onboarding = 0x7f0d0021;

    public static int activity_other_user_profile = 0x7f0d0022;

    public static int activity_search = 0x7f0d0023;

    public static int activity_signup = 0x7f0d0024;

    public static int activity_splash = 0x7f0d0025;

    public static int card_message_options = 0x7f0d002a;

    public static int exp = 0x7f0d003c;

    public static int fragment_blocked_user = 0x7f0d003f;

    public static int fragment_call = 0x7f0d0040;

    public static int fragment_chat = 0x7f0d0041;

    public static int fragment_edit_profile = 0x7f0d0043;

    public static int fragment_favorite_user = 0x7f0d0044;

    public static int fragment_notifications = 0x7f0d0045;

    public static int fragment_profile = 0x7f0d0046;

    public static int fragment_settings = 0x7f0d0047;

    public static int item_blocked_user = 0x7f0d004b;

    public static int item_chat = 0x7f0d004c;

    public static int item_encryption_banner = 0x7f0d004d;

    public static int item_favourite_user = 0x7f0d004e;

    public static int item_message_receiver = 0x7f0d004f;

    public static int item_message_sender = 0x7f0d0050;

    public static int item_search_result = 0x7f0d0051;

    public static int layout_chat_settings_menu = 0x7f0d0052;

    public static int layout_verifying = 0x7f0d0057;

    public static int message_setting_menu = 0x7f0d006b;

    public static int onboard_screen1 = 0x7f0d00aa;

    public static int onboard_screen2 = 0x7f0d00ab;

    public static int onboard_screen3 = 0x7f0d00ac;

    public static int onboard_screen4 = 0x7f0d00ad;

    public static int onboard_screen5 = 0x7f0d00ae;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f100000;

    public static int ic_launcher_round = 0x7f100001;
  }

  public static final class navigation {
    private navigation() {}

    public static int nav_graph = 0x7f110000;
  }

  public static final class raw {
    private raw() {}

    public static int delete_sound = 0x7f130025;

    public static int swipe_sound = 0x7f130028;
  }

  public static final class string {
    private string() {}

    public static int app_name = 0x7f14001e;

    public static int first_fragment_label = 0x7f140060;

    public static int gcm_defaultSenderId = 0x7f140061;

    public static int google_api_key = 0x7f140065;

    public static int google_app_id = 0x7f140066;

    public static int google_crash_reporting_api_key = 0x7f140067;

    public static int google_storage_bucket = 0x7f140068;

    public static int hello_blank_fragment = 0x7f140069;

    public static int lorem_ipsum = 0x7f14006d;

    public static int next = 0x7f1400f0;

    public static int previous = 0x7f1400f7;

    public static int project_id = 0x7f1400f8;

    public static int second_fragment_label = 0x7f1400fe;
  }

  public static final class style {
    private style() {}

    public static int Base_Theme_ChatX = 0x7f150059;

    public static int Base_Theme_MaterialComponents_DayNight_NoActionBar = 0x7f150069;

    public static int MenuOptionIcon = 0x7f150138;

    public static int MenuOptionItem = 0x7f150139;

    public static int MenuOptionText = 0x7f15013a;

    public static int SplashTheme = 0x7f150198;

    public static int Theme_ChatX = 0x7f150235;

    public static int Theme_MaterialComponents_DayNight_NoActionBar = 0x7f15026d;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 0x7f170001;

    public static int data_extraction_rules = 0x7f170002;

    public static int file_provider_paths = 0x7f170003;
  }
}
