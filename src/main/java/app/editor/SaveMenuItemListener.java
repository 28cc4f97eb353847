/*
 * Handles a click in an idea's popup menu for the item at position in the fragment's ideas list. A
 * title equal to the watch string writes the sticker as a PNG into a .cacheImage/.cacheWatch
 * folder and opens it in ImageViewerFragment; any other title saves the bitmap through s1 and
 * turns the loading popup into a success message. Both paths show the fragment's loading popup,
 * decode and write on a new thread, and return to the UI thread through runOnUiThread before
 * touching views.
 */
package app.editor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.drasazo.thunstudio.R;

import app.ui2.WidgetIdRes;
import app.picker.ui.ImageViewerFragment;
import c.c.y.sheet.LoadingPopup;
import c.c.y.sheet.PopupDismissListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveMenuItemListener implements PopupMenu.OnMenuItemClickListener {

    /**
     * Index into owner.fragment.ideas, read later on the worker thread, so the list must still
     * hold this index when the thread runs.
     */
    public final int position;
    public final IdeaItemListener owner;

    public SaveMenuItemListener(IdeaItemListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Thread thread;
        // Titles are compared as text with the localized watch string, so the menu titles must
        // come from the same resource.
        if (item.getTitle().equals(owner.fragment.getString(R.string.watch))) {
            owner.fragment.loadingView.message = owner.fragment.getString(R.string.open);
            owner.fragment.loadingView.show();
            b.b.k.r.x(b.b.k.r.x0(owner.fragment.activity) + "/.cacheImage/.cacheWatch");
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    String path = null;
                    String saveDir = b.b.k.r.y0(owner.fragment.activity) + "/.cacheImage/.cacheWatch/";
                    // The file name is the resource entry name plus .png, so opening the same
                    // sticker twice overwrites one file.
                    String saveName = owner.fragment.activity.getResources().getResourceEntryName(owner.fragment.ideas.get(position).imageRes) + ".png";
                    Bitmap outBitmap = BitmapFactory.decodeResource(owner.fragment.getResources(), owner.fragment.ideas.get(position).imageRes);
                    File root = new File(saveDir);
                    // The folder is created if it is missing; if mkdirs fails or the bitmap
                    // decodes to null, path stays null and no viewer opens.
                    if (root.exists() ? true : root.mkdirs()) {
                        if (outBitmap != null) {
                            path = saveDir + saveName;
                            File outputFile = new File(path);
                            try {
                                // On any write error path is reset to null, so the viewer does not
                                // open a file that failed to write.
                                FileOutputStream fos = new FileOutputStream(outputFile);
                                outBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                                fos.close();
                                path = outputFile.getPath();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                path = null;
                            } catch (IOException e) {
                                e.printStackTrace();
                                path = null;
                            }
                        }
                    }
                    // Copied into a final local so the UI-thread Runnable can capture it.
                    final String strPath = path;
                    owner.fragment.activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (strPath != null) {
                                new ImageViewerFragment(new File(strPath)).show(owner.fragment.getFragmentManager(), ImageViewerFragment.class.getSimpleName());
                            }
                            // Dismissed both when the viewer opened and when path was null.
                            owner.fragment.loadingView.dismiss();
                        }
                    });
                }
            });
        } else {
            owner.fragment.loadingView.message = owner.fragment.getString(R.string.saving);
            owner.fragment.loadingView.show();
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    String saveDir = b.b.k.r.x0(owner.fragment.activity);
                    Bitmap outBitmap = BitmapFactory.decodeResource(owner.fragment.getResources(), owner.fragment.ideas.get(position).imageRes);
                    // The String s1 returns is used as the saved file's path for u1 on the UI
                    // thread.
                    final String savedPath = b.b.k.r.s1(saveDir, outBitmap);
                    owner.fragment.activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            b.b.k.r.u1(owner.fragment.activity, new File(savedPath));

                            // switch the loading popup into its result state
                            LoadingPopup popup = owner.fragment.loadingView;
                            String message = owner.fragment.getString(R.string.savedImageSuccessfully);
                            // Instead of being dismissed, the popup is switched in place: spinner
                            // and progress bar hidden, message and action row shown, and the close
                            // button given a PopupDismissListener for the popup.
                            popup.spinner.clearAnimation();
                            popup.spinner.setVisibility(View.GONE);
                            if (popup.messageView.getVisibility() == View.GONE) {
                                popup.messageView.setVisibility(View.VISIBLE);
                            }
                            popup.messageView.setText(message);
                            if (popup.progressBar.getVisibility() == View.VISIBLE) {
                                popup.progressBar.setVisibility(View.GONE);
                            }
                            if (popup.dialog.findViewById(WidgetIdRes.layoutAction).getVisibility() == View.GONE) {
                                popup.dialog.findViewById(WidgetIdRes.layoutAction).setVisibility(View.VISIBLE);
                            }
                            popup.closeButton.setOnClickListener(new PopupDismissListener(popup));
                        }
                    });
                }
            });
        }
        thread.start();
        // Returns false for either title; the work continues on the started thread.
        return false;
    }
}
