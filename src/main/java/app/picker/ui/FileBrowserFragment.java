/*
 * Shows a dialog that lists the subfolders of one directory at a time, starting at the path
 * returned by r.w0(), and passes the chosen folder to a FileCallback. Apart from the initial value
 * set in onCreateDialog, loadDirectory is the only method here that replaces currentDir and
 * rebuilds entries. Whenever a load succeeds, row 0 stands for the directory itself. The click
 * listeners hold a reference to this fragment, read and write its public fields (including
 * scrollPositions), and navigate by calling loadDirectory. onCreateDialog must run before any of
 * them, because it creates dialog, listView and rootPath.
 */
package app.picker.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

import b.b.k.r;
import androidx.fragment.app.DialogFragment;
import com.app.callback.FileCallback;
import app.ui2.helper.HeaderBar;
import app.ui2.DrawableIds;
import app.ui2.WidgetIdRes;
import app.resources.LayoutIds;
import app.resources.StringIds;
import com.app.picker.adapter.FileListAdapter;
import com.app.picker.model.FileEntry;
import com.app.sort.FileNameComparator;

/**
 * Displays the folders in a directory and lets the user choose one
 */
public class FileBrowserFragment extends DialogFragment {

    public Dialog dialog;
    public Activity activity;
    /**
     * This is the top of navigation: at this exact path string, both back and the up arrow dismiss
     * the dialog instead of going to the parent.
     */
    public String rootPath;
    /**
     * This is the directory being shown. It is replaced only after its listing succeeds, so a
     * failed load leaves the old value.
     */
    public File currentDir;
    /**
     * Index 0 is the current directory, and the remaining rows are its non-hidden subfolders in
     * sorted order. The listeners index into this list by list position, so it must match the rows
     * the adapter shows.
     */
    public ArrayList<FileEntry> entries;
    public FileListAdapter adapter;
    public FileCallback listener;
    /**
     * Maps a directory path to the first visible row it had when the user left it, so going back
     * restores the scroll. A revisit overwrites the entry, and a refresh removes it.
     */
    public LinkedHashMap<String, Integer> scrollPositions = new LinkedHashMap<>();
    public ListView listView;
    public FileBrowserFragment(FileCallback callback) {
        listener = callback;
    }

    @Override
    public void onResume() {
        r.I0(activity, (AdView) dialog.findViewById(WidgetIdRes.adView));
        super.onResume();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = getActivity();
        dialog = r.o0(activity);
        dialog.setContentView(LayoutIds.dialog_listview);
        // Consuming the back key's up event stops the dialog's default back handling, which acts
        // on key-up. The down event is returned false and passes through.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    // At the root, back closes the picker; deeper down it climbs one level, so
                    // /root/a/b goes to /root/a.
                    if (currentDir.getPath().equals(rootPath)) {
                        dismiss();
                    } else {
                        loadDirectory(currentDir.getParentFile());
                    }
                    return true;
                }
                return false;
            }
        });
        dialog.show();
        listView = dialog.findViewById(WidgetIdRes.lv);
        // The back arrow goes up through ParentDirClickListener, and the more icon opens the
        // refresh and new-folder menu.
        HeaderBar.setup(activity, dialog.findViewById(WidgetIdRes.header), DrawableIds.ic_back,
                new ParentDirClickListener(this),
                DrawableIds.ic_more, new NewMenuClickListener(this),
                getString(StringIds.chooseFolder));
        r.y1(activity, dialog.findViewById(WidgetIdRes.layoutParent));
        listView.setOnItemClickListener(new FileItemClickListener(this));
        // rootPath must be set before loadDirectory runs, because loadDirectory compares against
        // it to label row 0.
        rootPath = r.w0();
        // Where the root can't be listed, back still finds the root here and closes.
        currentDir = new File(rootPath);
        loadDirectory(new File(rootPath));
        return dialog;
    }

    /**
     * @param dir Directory Path
     */
    public final void loadDirectory(File dir) {
        // A null dir, which getParentFile returns above the filesystem top, is ignored. A missing
        // or unreadable dir shows a message and leaves the current listing as it is.
        if (dir == null) {
            return;
        } else if (!dir.exists()) {
            r.h2(activity);
            return;
        } else if (!dir.canRead()) {
            r.j2(activity,
                    dir.isFile() ? getString(StringIds.unableToAccessFile) :
                            getString(StringIds.unableToAccessFolder));
            return;
        }
        // listFiles returns null on an I/O error or when dir is not a directory; that case falls
        // to the final else.
        File[] files = dir.listFiles();
        if (files != null) {
            // State is replaced only at this point: currentDir, a fresh entries list, and a new
            // adapter bound to it. This keeps the listeners' positions in line with the new rows.
            this.currentDir = dir;
            this.entries = new ArrayList<>();
            adapter = new FileListAdapter(activity, entries);
            listView.setAdapter(adapter);
            // The row count comes from files.length before any filtering, so it includes files and
            // hidden entries.
            this.entries.add(new FileEntry(dir, files.length, dir.getPath().equals(rootPath) ?
                    getString(StringIds.rootFolder) : dir.getName(), "",
                    r.g0(this.activity, dir), false));
            Arrays.sort(files, new FileNameComparator());
            for (File file : files) {
                // Only entries that are neither hidden nor regular files get a row, so files never
                // appear.
                if (!file.isHidden() && !file.isFile()) {
                    // Each folder's own listing gives its item count. A folder that cannot be
                    // listed still gets a row, shown as 0 items.
                    File[] dirFiles = file.listFiles();
                    if (dirFiles != null) {
                        entries.add(new FileEntry(file, dirFiles.length, file.getName(),
                                String.format(getString(dirFiles.length > 1 ? StringIds.sItems : StringIds.sItem),
                                        dirFiles.length + ""),
                                r.g0(this.activity, file), false));
                    } else {
                        entries.add(new FileEntry(file, 0, file.getName(), String.format(getString(StringIds.sItem), 0 + ""),
                                r.g0(this.activity, file), false));
                    }
                }
            }
            // Rows were added after setAdapter, so the adapter is told to redraw.
            this.adapter.notifyDataSetChanged();
            // A saved row for this path is restored only if one exists; refresh and new-folder
            // remove the key first, so their reloads skip this step.
            if (scrollPositions.containsKey(dir.getPath())) {
                int index = scrollPositions.get(dir.getPath());
                listView.setSelection(index);
            }
        } else {
            r.h2(activity);
        }
    }


}
