package app.ui2.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.drasazo.thunstudio.R;

import app.resources.StyleIds;
import b.b.k.r;

/**
 * The drawer's theme choice (layout dialog_select_theme): light (appTheme 1) or dark (appTheme 2).
 * Choosing one saves it and re-creates the activity, so the whole open screen takes the theme.
 */
public class ThemeDialog extends DialogFragment {

    /** Handed over by the drawer; it has nothing to be told. */
    public interface Callback {
    }

    public Activity activity;

    /**
     * The drawer hands over its header (headerView) and itself (drawerView); the re-created activity
     * repaints both, so they are not kept.
     */
    public ThemeDialog(View headerView, View drawerView, Callback callback) {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = getActivity();
        Dialog dialog = r.q0(activity, StyleIds.dialogAnimFadeInOut);
        dialog.setContentView(R.layout.dialog_select_theme);
        dialog.findViewById(R.id.layoutParent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        r.y1(activity, dialog.findViewById(R.id.layoutContent));
        r.Q1(activity, (TextView) dialog.findViewById(R.id.tvTitle));
        bindRow(dialog, R.id.tvThemeLight, R.id.ivThemeLight, 1);
        bindRow(dialog, R.id.tvThemeDark, R.id.ivThemeDark, 2);
        return dialog;
    }

    private void bindRow(Dialog dialog, int textId, int tickId, final int theme) {
        TextView text = dialog.findViewById(textId);
        ImageView tick = dialog.findViewById(tickId);
        r.Q1(activity, text);
        r.I1(activity, tick);
        // the tick marks the theme in use
        tick.setVisibility(r.W(activity) == theme ? View.VISIBLE : View.INVISIBLE);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                r.w1(v);
                r.B1(activity, "appTheme", theme);
                // the removal runs before the state is saved, so the dialog does not come back
                dismiss();
                activity.recreate();
            }
        });
    }
}
