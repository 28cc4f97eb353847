/*
 * Handles the back arrow in the folder picker's header the same way the hardware back key does: at
 * rootPath it dismisses the dialog, and elsewhere it loads the parent of currentDir.
 */
package app.picker.ui;

import android.view.View;

import b.b.k.r;

public class ParentDirClickListener implements View.OnClickListener {

    public final FileBrowserFragment fragment;

    public ParentDirClickListener(FileBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        r.w1(view);
        if (this.fragment.currentDir.getPath().equals(this.fragment.rootPath)) {
            this.fragment.dismiss();
        } else {
            this.fragment.loadDirectory(this.fragment.currentDir.getParentFile());
        }
    }

}
