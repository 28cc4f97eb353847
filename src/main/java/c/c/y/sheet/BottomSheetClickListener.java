/*
 * Click listener that runs a wrapped listener, calls r.w1 on the view, then dismisses the sheet's
 * dialog, which must already exist when clicked.
 */
package c.c.y.sheet;

import android.view.View;

import b.b.k.r;

public class BottomSheetClickListener implements View.OnClickListener {
    public final BottomSheet sheet;
    public final View.OnClickListener listener;

    public BottomSheetClickListener(BottomSheet sheet,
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
