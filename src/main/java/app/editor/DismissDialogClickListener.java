/*
 * Closes the design fragment's dialog on click, after first passing the clicked view to w1.
 */
package app.editor;

import android.view.View;

public class DismissDialogClickListener implements View.OnClickListener {

    public final ShirtDesignFragment fragment;

    public DismissDialogClickListener(ShirtDesignFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        b.b.k.r.w1(v);
        fragment.dialog.dismiss();
    }
}
