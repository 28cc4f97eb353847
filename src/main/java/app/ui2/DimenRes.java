package app.ui2;

/**
 * Holds fixed int identifiers under dimension names. Some are initialized inline, and others are
 * blank finals set in the static block. The inline values are compile-time constants, so javac
 * copies the number into each class that reads them. The blank finals are read from this class at
 * run time, which triggers its initialization on first use.
 */
public final class DimenRes {
    /**
     * Blank final; the static block gives it its value.
     */
    public static final int bar_length;
    public static final int bar_pointer_halo_radius;
    public static final int bar_pointer_radius;
    public static final int bar_thickness;
    /**
     * Inline value, so this counts as a constant expression and may be used as a switch case
     * label.
     */
    public static final int browser_actions_context_menu_max_width = 2131099731;
    public static final int browser_actions_context_menu_min_padding = 2131099732;
    public static final int color_center_halo_radius;
    public static final int color_center_radius;
    public static final int color_pointer_halo_radius;
    public static final int color_pointer_radius;
    public static final int color_wheel_radius;
    public static final int color_wheel_thickness;
    public static final int compat_button_inset_horizontal_material = 2131099739;
    public static final int compat_button_inset_vertical_material = 2131099740;
    public static final int compat_button_padding_horizontal_material = 2131099741;
    public static final int compat_button_padding_vertical_material = 2131099742;
    public static final int compat_control_corner_material = 2131099743;
    public static final int compat_notification_large_icon_max_height = 2131099744;
    public static final int compat_notification_large_icon_max_width = 2131099745;
    /**
     * Set in the static block, so it cannot be used as a case label or an annotation value.
     */
    public static final int gifViewScale;
    public static final int marginBig = 2131099762;
    public static final int marginNormal = 2131099763;
    public static final int notification_action_icon_size = 2131099764;
    public static final int notification_action_text_size = 2131099765;
    public static final int notification_big_circle_margin = 2131099766;
    public static final int notification_content_margin_start = 2131099767;
    public static final int notification_large_icon_height = 2131099768;
    public static final int notification_large_icon_width = 2131099769;
    public static final int notification_main_column_padding_top = 2131099770;
    public static final int notification_media_narrow_margin = 2131099771;
    public static final int notification_right_icon_size = 2131099772;
    public static final int notification_right_side_padding_top = 2131099773;
    public static final int notification_small_icon_background_padding = 2131099774;
    public static final int notification_small_icon_size_as_large = 2131099775;
    public static final int notification_subtext_size = 2131099776;
    public static final int notification_top_pad = 2131099777;
    public static final int notification_top_pad_large_text = 2131099778;
    public static final int paddingBig;
    /**
     * Initialized inline, unlike paddingBig above it, so callers get this number at compile time.
     */
    public static final int paddingNormal = 2131099780;
    public static final int radiusNormal = 2131099781;
    public static final int strokeNormal = 2131099782;
    public static final int textSizeLarge = 2131099783;
    public static final int textSizeLargeX = 2131099784;
    public static final int textSizeLargeXX = 2131099785;
    public static final int textSizeNormal = 2131099786;
    public static final int textSizeSmall = 2131099787;
    public static final int textSizeSmallX = 2131099788;
    public static final int textSizeSmallXX = 2131099789;
    public static final int widthMenuLeft = 2131099820;

    static {
        // Every blank final declared above is assigned exactly once here. Java requires that, or
        // the class does not compile. A field moved here from an inline value stops being a
        // constant, so any switch case that uses it would no longer compile.
        bar_length = 2131099727;
        bar_pointer_halo_radius = 2131099728;
        bar_pointer_radius = 2131099729;
        bar_thickness = 2131099730;
        color_center_halo_radius = 2131099733;
        color_center_radius = 2131099734;
        color_pointer_halo_radius = 2131099735;
        color_pointer_radius = 2131099736;
        color_wheel_radius = 2131099737;
        color_wheel_thickness = 2131099738;
        gifViewScale = 2131099751;
        paddingBig = 2131099779;
    }
}
