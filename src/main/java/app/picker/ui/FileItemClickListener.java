/*
 * Handles taps in the folder picker's list. Tapping row 0 selects the directory being shown and
 * closes the dialog. Any other row opens a popup that either selects that folder or goes into it,
 * and going in first saves the current scroll in scrollPositions.
 */
package app.picker.ui;

import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupMenu;

import java.io.File;

import b.b.k.r;
import app.resources.StringIds;

public class FileItemClickListener implements AdapterView.OnItemClickListener {

    public final FileBrowserFragment fragment;

    public FileItemClickListener(FileBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
        if (position == 0) {
            this.fragment.listener.onFileSelected(this.fragment.entries.get(position).file);
            this.fragment.dismiss();
        } else {
            PopupMenu menu = new PopupMenu(this.fragment.activity, view);
            // Menu items carry only titles, so the handler below tells them apart by comparing
            // each title with the same string resources.
            menu.getMenu().add(fragment.getString(StringIds.select));
            menu.getMenu().add(fragment.getString(StringIds.open));
            menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if (item.getTitle().equals(fragment.getString(StringIds.select))) {
                        // position is captured from the tap, but entries is read only when the
                        // menu item is chosen, so entries must still be the list that produced
                        // that row.
                        fragment.listener.onFileSelected(fragment.entries.get(position).file);
                        fragment.dismiss();
                    } else if (item.getTitle().equals(fragment.getString(StringIds.open))) {
                        File file = fragment.entries.get(position).file;
                        if (file.exists()) {
                            // The key is the old currentDir, so it must be saved before
                            // loadDirectory replaces currentDir; otherwise the scroll would be
                            // filed under the new folder.
                            fragment.scrollPositions.put(fragment.currentDir.getPath(),
                                    fragment.listView.getFirstVisiblePosition());
                            fragment.loadDirectory(file);
                        } else {
                            r.h2(fragment.activity);
                        }
                    }
                    return true;
                }
            });
            menu.show();
        }

    }

}
