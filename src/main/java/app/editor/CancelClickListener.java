package app.editor;

import android.view.View;

/**
 * Header back button for the settings dialog. It passes the view to w1, then dismisses it.
 */
public class CancelClickListener implements View.OnClickListener {

    public final SettingsDialogFragment fragment;

    public CancelClickListener(SettingsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        b.b.k.r.w1(v);
        fragment.dismiss();
    }
}
