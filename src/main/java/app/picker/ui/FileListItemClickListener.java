/*
 * Routes a tap by the kind of File at that row of the fragment's entries list. It saves the scroll
 * the same way the other handlers do and leaves the actual navigation to loadDirectory.
 */
package app.picker.ui;

import android.view.View;
import android.widget.AdapterView;

import java.io.File;

import b.b.k.r;

/**
 * Tap handler for FileBrowserFragment's list. Folders are opened and files are passed to the
 * listener.
 */
public class FileListItemClickListener implements AdapterView.OnItemClickListener {

    public final FileBrowserFragment fragment;

    public FileListItemClickListener(FileBrowserFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row 0 is the directory already on screen, so tapping it does nothing here.
        if (position == 0) {
            // Do nothing
        } else {
            File file = this.fragment.entries.get(position).file;
            if (file.isDirectory()) {
                if (file.exists()) {
                    // The scroll is stored under the current path before loadDirectory swaps
                    // currentDir, so returning restores it.
                    this.fragment.scrollPositions.put(this.fragment.currentDir.getPath(),
                            this.fragment.listView.getFirstVisiblePosition());
                    this.fragment.loadDirectory(file);
                } else {
                    r.h2(this.fragment.activity);
                }
            } else {
                this.fragment.listener.onFileSelected(file);
                this.fragment.dismiss();
            }
        }
    }

}
