/*
 * Holds fixed int identifiers under color names. Most are initialized inline, while a few are
 * assigned in the static block below.
 */
package app.ui2;

public final class ColorRes {
    public static final int black = 2131034142;
    public static final int blue = 2131034143;
    /**
     * Declared without a value; the static block sets it.
     */
    public static final int border;
    public static final int borderBlur = 2131034145;
    public static final int borderBlurDark = 2131034146;
    public static final int borderDark;
    public static final int browser_actions_bg_grey = 2131034154;
    public static final int browser_actions_divider_color = 2131034155;
    public static final int browser_actions_text_color = 2131034156;
    public static final int browser_actions_title_color = 2131034157;
    public static final int cream = 2131034160;
    public static final int creamDark = 2131034161;
    public static final int crystal = 2131034162;
    public static final int crystalBlur = 2131034163;
    public static final int crystalWhite = 2131034164;
    public static final int dark;
    public static final int gray;
    public static final int grayDark;
    public static final int green = 2131034176;
    public static final int light;
    public static final int notification_action_color_filter = 2131034192;
    public static final int notification_icon_bg_color = 2131034193;
    public static final int orange = 2131034194;
    public static final int pink = 2131034195;
    public static final int red = 2131034204;
    public static final int ripple_material_light = 2131034206;
    public static final int secondary_text_default_material_light = 2131034208;
    public static final int text;
    public static final int transparent = 2131034220;
    public static final int white;

    static {
        // Fields assigned here are not constant variables. Callers read them at run time after
        // this class is initialized, and they cannot serve as switch case labels. The inline ones
        // are copied into each calling class at compile time, so changing one of those means
        // recompiling its callers.
        border = 2131034144;
        borderDark = 2131034147;
        dark = 2131034165;
        gray = 2131034174;
        grayDark = 2131034175;
        light = 2131034179;
        text = 2131034217;
        white = 2131034246;
    }
}
