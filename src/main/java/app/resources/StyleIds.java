/*
 * Maps style names to fixed int resource ids as compile-time constants, which are inlined into
 * callers when they compile. Values are distinct and rise in listing order from 2131623941 to
 * 2131624323, all above every string id and layout id, so one switch can mix them with layout and
 * string ids without clashing labels.
 */
package app.resources;

// Style resource ids.
public final class StyleIds {
    /**
     * AppTheme at 2131623941 stands well apart; the next value, 2131624173, is 232 higher.
     */
    public static final int AppTheme = 2131623941;
    public static final int TextAppearance_Compat_Notification = 2131624173;
    public static final int TextAppearance_Compat_Notification_Info = 2131624174;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131624175;
    public static final int TextAppearance_Compat_Notification_Time = 2131624176;
    public static final int TextAppearance_Compat_Notification_Title = 2131624177;
    public static final int Theme_IAPTheme = 2131624202;
    public static final int Widget_Compat_NotificationActionContainer = 2131624285;
    public static final int Widget_Compat_NotificationActionText = 2131624286;
    public static final int Widget_Support_CoordinatorLayout = 2131624287;
    /**
     * Names starting with capitals sort ahead of the lowercase ones, and the values follow the
     * same order: the last capitalised entry is 2131624287 and buttonNormal is 2131624288.
     */
    public static final int buttonNormal = 2131624288;
    /**
     * The six dialogAnim constants are consecutive, 2131624289 to 2131624294.
     */
    public static final int dialogAnimFadeInOut = 2131624289;
    public static final int dialogAnimSlideDownUp = 2131624290;
    public static final int dialogAnimSlideLeftRight = 2131624291;
    public static final int dialogAnimSlideRightLeft = 2131624292;
    public static final int dialogAnimSlideUpDown = 2131624293;
    public static final int dialogAnimZoomInOut = 2131624294;
    public static final int editTextFull = 2131624295;
    public static final int editTextNormal = 2131624296;
    public static final int layoutMatch = 2131624297;
    public static final int layoutMatchWrap = 2131624298;
    public static final int layoutMenuLeft = 2131624299;
    public static final int layoutMenuRight = 2131624300;
    public static final int layoutWrap = 2131624301;
    public static final int layoutWrapMatch = 2131624302;
    public static final int listViewLeftRight = 2131624303;
    public static final int listViewMatch = 2131624304;
    public static final int listViewMatchWrap = 2131624305;
    public static final int spinnerItemStyle = 2131624306;
    public static final int textViewLarge = 2131624307;
    public static final int textViewNormal = 2131624308;
    public static final int textViewNormalWhite = 2131624309;
    public static final int textViewOnPhoto = 2131624310;
    public static final int textViewSmall = 2131624311;
    public static final int textViewSmallGray = 2131624312;
    public static final int textViewSmallWhite = 2131624313;
    public static final int textViewSmallX = 2131624314;
    /**
     * The gap-free run from buttonNormal ends here at 2131624315; viewLine then jumps to
     * 2131624322.
     */
    public static final int textViewTitleHeader = 2131624315;
    public static final int viewLine = 2131624322;
    public static final int viewLineDark = 2131624323;
}
