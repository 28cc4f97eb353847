/*
 * Backs the header's more icon in the folder picker with a popup of refresh and new folder.
 * Refresh rereads currentDir from disk without its saved scroll. New folder asks for a name in an
 * ActionSheetInput, creates that directory inside currentDir and, on success, reloads and selects
 * the new row. Both actions go through loadDirectory, so entries and listView are rebuilt before
 * the new row is searched for.
 */
package app.picker.ui;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import java.io.File;

import b.b.k.r;
import c.c.y.sheet.ActionSheetInput;
import app.resources.StringIds;

public class NewMenuClickListener implements View.OnClickListener {

    public final FileBrowserFragment fragment;

    public NewMenuClickListener(FileBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        r.w1(v);
        PopupMenu menu = new PopupMenu(this.fragment.activity, v);
        menu.getMenu().add(fragment.getString(StringIds.refresh));
        menu.getMenu().add(fragment.getString(StringIds.newFolder));
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getTitle().equals(fragment.getString(StringIds.refresh))) {
                    // The saved position is removed first so the reload does not jump back to an
                    // old offset. A new File on the absolute path makes loadDirectory list the
                    // folder again.
                    fragment.scrollPositions.remove(fragment.currentDir.getPath());
                    fragment.loadDirectory(new File(fragment.currentDir.getAbsolutePath()));
                } else if (item.getTitle().equals(fragment.getString(StringIds.newFolder))) {
                    ActionSheetInput actionSheetInput = new ActionSheetInput(fragment.activity);
                    actionSheetInput.addTitle(fragment.getString(StringIds.newFolder));
                    actionSheetInput.hint = fragment.getString(StringIds.folderName);
                    // The input starts as New Folder with all text selected, so typing replaces
                    // it.
                    actionSheetInput.initialText = "New Folder";
                    actionSheetInput.selectAllOnShow = true;
                    actionSheetInput.inputCallback = new ActionSheetInput.InputCallback() {
                        @Override
                        public void onInput(String input) {
                            // The name is appended with a slash exactly as typed, so folder
                            // /root/a and input x give /root/a/x. currentDir is read on submit,
                            // not when the sheet opened.
                            File dir = new File(fragment.currentDir.getPath() + "/" + input);
                            // An existing file or folder with that name stops creation and shows a
                            // message.
                            if (dir.exists()) {
                                r.k2(fragment.activity,
                                        fragment.getString(StringIds.folderNameAlreadyExist));
                            } else {
                                try {
                                    // mkdir creates a single level and returns false on failure.
                                    // Both that result and any exception show the same error.
                                    if (dir.mkdir()) {
                                        fragment.scrollPositions.remove(fragment.currentDir.getPath());
                                        fragment.loadDirectory(new File(fragment.currentDir.getAbsolutePath()));
                                        // The new folder's sorted position isn't known in advance,
                                        // so entries is scanned by path; if it lands at index 3,
                                        // row 3 is selected. A name starting with a dot counts as
                                        // hidden and is not listed, so nothing is selected.
                                        for (int i = 0; i < fragment.entries.size(); i++) {
                                            if (fragment.entries.get(i).file.getPath().equals(dir.getPath())) {
                                                fragment.listView.setSelection(i);
                                                break;
                                            }
                                        }
                                    } else {
                                        r.i2(fragment.activity);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    r.i2(fragment.activity);
                                }
                            }
                        }
                    };
                    actionSheetInput.show();
                }
                return true;
            }
        });
        menu.show();
    }

}
