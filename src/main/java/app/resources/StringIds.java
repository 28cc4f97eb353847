/*
 * Maps string names to fixed int resource ids as compile-time constants, which are inlined into
 * each caller at compile time. Every value is distinct, and they rise in listing order from
 * 2131558427 to 2131558693. That range lies wholly above the largest layout id, 2131427432, and
 * below the smallest style id, 2131623941, so a string id never equals an id from those two
 * classes. Because they are constants with no repeats, any of them can serve together as case
 * labels in one switch.
 */
package app.resources;

// String resource ids.
public final class StringIds {
    /**
     * The four ads constants form the run 2131558427 to 2131558430; all follows at 2131558432, so
     * 2131558431 is held by no constant here.
     */
    public static final int adsIdBanner = 2131558427;
    public static final int adsIdInterstitial = 2131558428;
    public static final int adsIdNative = 2131558429;
    public static final int adsVivuVideo = 2131558430;
    public static final int all = 2131558432;
    public static final int allPhotos = 2131558433;
    public static final int allow = 2131558434;
    public static final int appLanguage = 2131558435;
    public static final int areYouSure = 2131558437;
    /**
     * cancel at 2131558455 comes after areYouSure at 2131558437, a gap of eighteen, so neighbours
     * in this list are not neighbours by value and no id should be reached by counting from
     * another.
     */
    public static final int cancel = 2131558455;
    public static final int cannotOpenAPK = 2131558456;
    public static final int cannotOpenFile = 2131558457;
    public static final int change = 2131558458;
    public static final int chooseAlbum = 2131558461;
    public static final int chooseColor = 2131558462;
    public static final int chooseEffect = 2131558463;
    public static final int chooseFile = 2131558464;
    public static final int chooseFolder = 2131558465;
    public static final int chooseMusic = 2131558466;
    public static final int choosePhoto = 2131558467;
    public static final int chooseTime = 2131558468;
    public static final int chooseVideo = 2131558469;
    public static final int close = 2131558471;
    public static final int colorPickerOpacity = 2131558472;
    public static final int colorPickerValue = 2131558473;
    /**
     * Sorted by name, this underscore entry falls between colorPickerValue and confirmDeleteItem,
     * and its value 2131558474 likewise falls between theirs, 2131558473 and 2131558477.
     */
    public static final int common_google_play_services_unknown_issue = 2131558474;
    /**
     * The four confirmDelete constants sit at 2131558477 to 2131558480 with no gap; confirmExit at
     * 2131558481 is followed by confirmExitMessage at 2131558483, skipping 2131558482.
     */
    public static final int confirmDeleteItem = 2131558477;
    public static final int confirmDeleteItemAll = 2131558478;
    public static final int confirmDeleteSItem = 2131558479;
    public static final int confirmDeleteSItems = 2131558480;
    public static final int confirmExit = 2131558481;
    public static final int confirmExitMessage = 2131558483;
    public static final int confirmLeaveVideoEditor = 2131558484;
    public static final int confirmResetAll = 2131558485;
    public static final int confirmRestart = 2131558486;
    public static final int confirmSaveVideo = 2131558487;
    public static final int contactUs = 2131558488;
    public static final int contrast = 2131558489;
    public static final int copiedToClipboard = 2131558490;
    public static final int copy = 2131558491;
    public static final int copyURL = 2131558492;
    public static final int defaultText = 2131558497;
    public static final int delete = 2131558498;
    public static final int deleteAll = 2131558499;
    public static final int deselect = 2131558500;
    public static final int details = 2131558502;
    public static final int dontShowThisAgain = 2131558503;
    public static final int edit = 2131558505;
    /**
     * The seven error constants hold 2131558516 to 2131558522 in a single unbroken run, one value
     * per name.
     */
    public static final int error = 2131558516;
    public static final int errorConnect = 2131558517;
    public static final int errorGeneral = 2131558518;
    public static final int errorInternet = 2131558519;
    public static final int errorInvalidFileFormat = 2131558520;
    public static final int errorOutOfMemory = 2131558521;
    public static final int errorStorage = 2131558522;
    public static final int fileInfos = 2131558524;
    public static final int fileInfosPhoto = 2131558525;
    public static final int fileNameExisted = 2131558526;
    public static final int fileNameNotValid = 2131558527;
    public static final int fileNotFound = 2131558528;
    public static final int folderName = 2131558530;
    public static final int folderNameAlreadyExist = 2131558531;
    public static final int fromDeveloper = 2131558533;
    public static final int fullScreen = 2131558535;
    public static final int helps = 2131558542;
    /**
     * hiddenFileHide and hiddenFileShow differ by exactly one, 2131558543 and 2131558544, while
     * hideFileInfo and showFileInfo lie 102 apart at 2131558545 and 2131558647, so paired names do
     * not imply paired values.
     */
    public static final int hiddenFileHide = 2131558543;
    public static final int hiddenFileShow = 2131558544;
    public static final int hideFileInfo = 2131558545;
    public static final int info = 2131558547;
    public static final int library = 2131558548;
    public static final int login = 2131558549;
    /**
     * The constants from more through ok cover 2131558557 to 2131558583 with one gap, 2131558563
     * and 2131558564, after newFolder.
     */
    public static final int more = 2131558557;
    public static final int moreApps = 2131558558;
    public static final int moreAppsConfirm = 2131558559;
    public static final int music = 2131558560;
    public static final int needPermissionToUseApp = 2131558561;
    public static final int newFolder = 2131558562;
    public static final int noData = 2131558565;
    public static final int noDataMusic = 2131558566;
    public static final int noDataPhoto = 2131558567;
    public static final int noDataVideo = 2131558568;
    public static final int noResultFound = 2131558569;
    public static final int notInserted = 2131558570;
    public static final int note = 2131558571;
    public static final int notificationLight = 2131558572;
    public static final int notificationSettings = 2131558573;
    public static final int notificationSound = 2131558574;
    public static final int notificationVibrate = 2131558575;
    /**
     * The seven offline constants keep their underscore names and run from 2131558576 to
     * 2131558582 without a gap.
     */
    public static final int offline_notification_text = 2131558576;
    public static final int offline_notification_title = 2131558577;
    public static final int offline_opt_in_confirm = 2131558578;
    public static final int offline_opt_in_confirmation = 2131558579;
    public static final int offline_opt_in_decline = 2131558580;
    public static final int offline_opt_in_message = 2131558581;
    public static final int offline_opt_in_title = 2131558582;
    public static final int ok = 2131558583;
    public static final int open = 2131558585;
    public static final int openWith = 2131558586;
    /**
     * The three password constants are spread out at 2131558588, 2131558591 and 2131558596, gaps
     * of three and five.
     */
    public static final int passwordConfirm = 2131558588;
    public static final int passwordEnter = 2131558591;
    public static final int passwordWrong = 2131558596;
    public static final int photo = 2131558597;
    public static final int pleaseTurnOnLocationService = 2131558599;
    public static final int processing = 2131558601;
    public static final int rateApp = 2131558602;
    public static final int rateAppConfirm = 2131558603;
    public static final int recordVideo = 2131558604;
    public static final int refresh = 2131558605;
    public static final int reset = 2131558606;
    public static final int resetAll = 2131558607;
    public static final int resetDefault = 2131558608;
    public static final int rootFolder = 2131558609;
    public static final int s1 = 2131558610;
    public static final int s2 = 2131558611;
    public static final int s3 = 2131558612;
    public static final int s4 = 2131558613;
    public static final int s5 = 2131558614;
    public static final int s6 = 2131558615;
    public static final int s7 = 2131558616;
    /**
     * Ordering follows character codes, so sItem, with its capital I, sorts before save; its value
     * 2131558617 is likewise below save at 2131558620.
     */
    public static final int sItem = 2131558617;
    public static final int sItems = 2131558618;
    public static final int sSelected = 2131558619;
    public static final int save = 2131558620;
    /**
     * savedFileSuccessfully at 2131558621 and savedLocation at 2131558623 skip 2131558622, and
     * savedVideoSuccessfully follows at 2131558624.
     */
    public static final int savedFileSuccessfully = 2131558621;
    public static final int savedLocation = 2131558623;
    public static final int savedVideoSuccessfully = 2131558624;
    public static final int savingVideoAlmostDone = 2131558626;
    public static final int savingVideoS = 2131558627;
    public static final int search = 2131558628;
    public static final int seconds = 2131558630;
    public static final int select = 2131558631;
    public static final int selectAll = 2131558632;
    public static final int selectColor = 2131558633;
    /**
     * selectMinS and selectMinSMaxS are consecutive at 2131558634 and 2131558635, inside the
     * gap-free run from select to settings, 2131558631 to 2131558640.
     */
    public static final int selectMinS = 2131558634;
    public static final int selectMinSMaxS = 2131558635;
    public static final int selectTheme = 2131558636;
    public static final int sendEmailToS = 2131558637;
    public static final int setPassword = 2131558638;
    public static final int setPasswordInfoS = 2131558639;
    public static final int settings = 2131558640;
    public static final int share = 2131558642;
    public static final int shareApp = 2131558643;
    public static final int shareAppConfirm = 2131558644;
    public static final int sharePage = 2131558645;
    public static final int showFileInfo = 2131558647;
    /**
     * The eight sort constants fill 2131558650 to 2131558657 consecutively; sortAlphabet minus
     * sort is 1, but nothing here gives those offsets any meaning beyond ordering.
     */
    public static final int sort = 2131558650;
    public static final int sortAlphabet = 2131558651;
    public static final int sortBiggerFirst = 2131558652;
    public static final int sortLongerFirst = 2131558653;
    public static final int sortNewerFirst = 2131558654;
    public static final int sortOlderFirst = 2131558655;
    public static final int sortShorterFirst = 2131558656;
    public static final int sortSmallerFirst = 2131558657;
    public static final int status_bar_notification_info_overflow = 2131558658;
    public static final int tapToOpenPhoto = 2131558661;
    public static final int tapToOpenVideo = 2131558662;
    public static final int textFont = 2131558669;
    /**
     * themeDark and themeLight are adjacent values, 2131558671 and 2131558672, followed directly
     * by timeIsTooShort, title and tryAgain up to 2131558675.
     */
    public static final int themeDark = 2131558671;
    public static final int themeLight = 2131558672;
    public static final int timeIsTooShort = 2131558673;
    public static final int title = 2131558674;
    public static final int tryAgain = 2131558675;
    /**
     * After tryAgain, the next value jumps eleven, to 2131558686.
     */
    public static final int unableToAccessFile = 2131558686;
    public static final int unableToAccessFolder = 2131558687;
    public static final int unknownLocation = 2131558689;
    /**
     * The three viewMode constants sit at 2131558690 to 2131558692, and watch at 2131558693 is the
     * largest string id.
     */
    public static final int viewMode = 2131558690;
    public static final int viewModeGrid = 2131558691;
    public static final int viewModeList = 2131558692;
    public static final int watch = 2131558693;
}
