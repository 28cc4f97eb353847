package app.picker.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupMenu;

import java.io.File;
import java.lang.reflect.Method;

import b.b.k.r;
import app.ui2.FileOpenRes;
import com.app.common.OpenFileClickListener;
import c.c.y.sheet.BottomSheet;
import app.resources.StringIds;

/**
 * Long-press menu for files in FileBrowserFragment, offering select, open, open as a chosen type,
 * or info. Row 0 and folders get no menu.
 */
public class FileListItemLongClickListener implements AdapterView.OnItemLongClickListener {

    public final FileBrowserFragment fragment;

    public FileListItemLongClickListener(FileBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, final View view, int position, long id) {
        if (position == 0) {
            // Do nothing
        } else {
            // The File is read once when the menu is built and held final, so each action targets
            // it even if entries is rebuilt before a choice is made.
            final File file = this.fragment.entries.get(position).file;
            if (file.isDirectory()) {
                // if the clicked item is a folder, wont show any option menu
            } else {
                PopupMenu menu = new PopupMenu(this.fragment.activity, view);
                menu.getMenu().add(this.fragment.getString(StringIds.select));
                menu.getMenu().add(this.fragment.getString(StringIds.open));
                menu.getMenu().add(this.fragment.getString(StringIds.openWith));
                menu.getMenu().add(this.fragment.getString(StringIds.info));
                menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Items are matched by comparing their titles with the same string
                        // resources used to add them.
                        if (item.getTitle().equals(fragment.getString(StringIds.select))) {
                            fragment.listener.onFileSelected(file);
                            fragment.dismiss();
                        } else if (item.getTitle().equals(fragment.getString(StringIds.open))) {
                            Activity activity = FileListItemLongClickListener.this.fragment.activity;
                            try {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    try {
                                        Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                                        m.invoke(null);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                Intent viewFile = new Intent();
                                // NEW_TASK lets the viewer start in a task of its own rather than
                                // inside this dialog's activity stack.
                                viewFile.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                viewFile.setAction(Intent.ACTION_VIEW);
                                viewFile.setDataAndType(Uri.fromFile(file), r.e0(file));
                                activity.startActivity(viewFile);
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                                r.k2(activity, activity.getString(StringIds.cannotOpenFile));
                            }
                        } else if (item.getTitle().equals(fragment.getString(StringIds.openWith))) {
                            final Activity activity = FileListItemLongClickListener.this.fragment.activity;
                            BottomSheet listSheet = new BottomSheet(activity);
                            listSheet.addMessage(activity.getString(StringIds.openWith));
                            // Labels are read by index 0 to 4 from the openFileWith array, so it
                            // needs at least five entries, ordered text, image, audio, video,
                            // package archive, for each label to match its MIME type.
                            listSheet.addButton(activity.getResources().getStringArray(FileOpenRes.openFileWith)[0],
                                    new OpenFileClickListener(file, "text/*", activity));
                            listSheet.addButton(activity.getResources().getStringArray(FileOpenRes.openFileWith)[1],
                                    new OpenFileClickListener(file, "image/*", activity));
                            listSheet.addButton(activity.getResources().getStringArray(FileOpenRes.openFileWith)[2],
                                    new OpenFileClickListener(file, "audio/*", activity));
                            listSheet.addButton(activity.getResources().getStringArray(FileOpenRes.openFileWith)[3],
                                    new OpenFileClickListener(file, "video/*", activity));
                            listSheet.addButton(activity.getResources().getStringArray(FileOpenRes.openFileWith)[4],
                                    new OpenFileClickListener(file, "application/vnd.android.package-archive", activity));
                            listSheet.show();
                        } else if (item.getTitle().equals(fragment.getString(StringIds.info))) {
                            r.a2(FileListItemLongClickListener.this.fragment.activity, file);
                        }
                        // Every menu click is reported as handled, even a title that matches none
                        // of the four.
                        return true;
                    }
                });
                menu.show();
                // Consuming the long press stops the list from also delivering a normal item
                // click.
                return true;
            }
        }
        // Returned where no menu was shown, so the tap still goes through.
        return false;
    }

}
