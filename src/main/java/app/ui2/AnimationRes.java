package app.ui2;

import com.drasazo.thunstudio.R;

/**
 * Animation resource ids; inline values are compile-time constants copied into callers, so
 * changing one means recompiling them.
 */
public final class AnimationRes {
    public static final int alpha = 2130771980;
    public static final int blink = 2130771981;
    public static final int cycle_7 = 2130771994;
    public static final int rotate_spinner;
    public static final int shake = 2130771996;
    public static final int slide_down_in = 2130771997;
    public static final int slide_down_out = 2130771998;
    public static final int slide_left_in = 2130771999;
    public static final int slide_left_out = 2130772000;
    public static final int slide_right_in = 2130772001;
    public static final int slide_right_out = 2130772002;
    public static final int slide_up_in = 2130772003;
    public static final int slide_up_out = 2130772004;
    public static final int zoom_enter = 2130772007;
    public static final int zoom_exit = 2130772008;

    static {
        // Assigned here rather than inline, so this is not a compile-time constant and callers
        // read it at run time. aapt gives anims no fixed number, so it comes from R.
        rotate_spinner = R.anim.rotate_spinner;
    }
}
