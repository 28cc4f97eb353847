/*
 * Wraps an item listener: it runs the listener, calls r.w1 on the view, then dismisses the sheet's
 * dialog, which is read at click time after show() has assigned it.
 */
package sdk.core.media.ui.sheet;

import android.view.View;

import b.b.k.r;

public class ActionSheetClickListener implements View.OnClickListener {
    public final ActionSheet sheet;
    public final View.OnClickListener listener;

    public ActionSheetClickListener(ActionSheet sheet,
                                    View.OnClickListener listener) {
        this.sheet = sheet;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onClick(v);
        r.w1(v);
        sheet.dialog.dismiss();
    }
}
