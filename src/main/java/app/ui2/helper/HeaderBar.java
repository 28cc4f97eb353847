package app.ui2.helper;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drasazo.thunstudio.R;

import b.b.k.r;

/**
 * The bar at the top of a screen or dialog (layout ui_header, included with the id header): a left
 * button, a title and an optional right button, tinted for the current theme.
 */
public final class HeaderBar {

    private HeaderBar() {
    }

    /** Left button only, no title (the home screen's drawer button). */
    public static void setup(Activity activity, View header, int leftIcon, View.OnClickListener leftListener) {
        setup(activity, header, leftIcon, leftListener, 0, null, "");
    }

    public static void setup(Activity activity, View header, int leftIcon, View.OnClickListener leftListener,
                             String title) {
        setup(activity, header, leftIcon, leftListener, 0, null, title);
    }

    public static void setupWithTitle(Activity activity, View header, int leftIcon,
                                      View.OnClickListener leftListener, String title) {
        setup(activity, header, leftIcon, leftListener, 0, null, title);
    }

    /** A right icon of 0 leaves the right button hidden. */
    public static void setup(Activity activity, View header, int leftIcon, View.OnClickListener leftListener,
                             int rightIcon, View.OnClickListener rightListener, String title) {
        ImageView left = header.findViewById(R.id.ivLeft);
        left.setImageResource(leftIcon);
        left.setOnClickListener(leftListener);
        ImageView right = header.findViewById(R.id.ivRight);
        if (rightIcon != 0) {
            right.setImageResource(rightIcon);
            right.setOnClickListener(rightListener);
            right.setVisibility(View.VISIBLE);
        } else {
            right.setVisibility(View.GONE);
        }
        ((TextView) header.findViewById(R.id.tvTitle)).setText(title);
        updateHeader(activity, header);
    }

    /** Tints the icons and the title for the current theme and colour. */
    public static void updateHeader(Activity activity, View header) {
        r.I1(activity, (ImageView) header.findViewById(R.id.ivLeft));
        r.I1(activity, (ImageView) header.findViewById(R.id.ivRight));
        r.Q1(activity, (TextView) header.findViewById(R.id.tvTitle));
    }
}
