/*
 * Loads the chosen file into an image view without cropping: a loading popup that cannot be
 * cancelled is shown, r.q decodes the file on a new thread, and the result is applied back on the
 * UI thread.
 */
package app.editor;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import c.c.y.sheet.LoadingPopup;
import b.b.k.r;

import java.io.File;

public class DecodeBitmapClickListener implements View.OnClickListener {
    public final ShirtDesignFragment owner;
    public final File file;
    public final ImageView view;

    public DecodeBitmapClickListener(ShirtDesignFragment owner, File file, ImageView view) {
        this.owner = owner;
        this.file = file;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        final LoadingPopup loading = new LoadingPopup(owner.activity);
        loading.cancelable = false;
        loading.show();

        new Thread(new Runnable() {
            @Override
            public void run() {
                // r.q runs off the UI thread, and the views are touched only inside runOnUiThread
                // below.
                final Bitmap bitmap = r.q(file.getPath(), r.z0(owner.activity));
                owner.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loading.dismiss();
                        // The path is recorded under imageFilePathKey plus the view's content
                        // description only when decoding produced a bitmap; on null the view is
                        // left unchanged and r.i2 is called instead.
                        if (bitmap != null) {
                            r.C1(owner.activity, owner.imageFilePathKey + view.getContentDescription(), file.getPath());
                            view.setImageBitmap(bitmap);
                        } else {
                            r.i2(owner.activity);
                        }
                    }
                });
            }
        }).start();
    }
}
