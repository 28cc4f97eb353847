/*
 * Shows an ImagePickerDialog for the selected image. When a file is picked, it records the file's
 * absolute path under imageFilePathOriginKey plus the image's content description, loads the file
 * into the view, and reapplies the border color after a delay.
 */
package app.editor;

import android.os.Handler;
import android.view.View;

import b.b.k.r;
import sdk.core.media.image.ImageHelper;
import app.ui2.resources.media.picker.ImagePickerDialog;
import c.c.w.m.model.FileItem;

public class ImagePickClickListener implements View.OnClickListener {
    public final ShirtDesignFragment owner;

    public ImagePickClickListener(ShirtDesignFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // The dialog is created only when r.M, given the fragment manager and the dialog's tag,
        // returns true; the same tag is then used to show it.
        if (r.M(owner.getFragmentManager(), ImagePickerDialog.class.getSimpleName())) {
            new ImagePickerDialog(new ImagePickerDialog.OnImagePickedListener() {
                @Override
                public void onImagePicked(FileItem file) {
                    r.C1(owner.activity, owner.imageFilePathOriginKey + owner.selectedImage.getContentDescription(), file.file.getAbsolutePath());
                    ImageHelper.loadImage(owner.activity, file.file, owner.selectedImage, true);
                    // The border color is reapplied 200 ms after loading was started, using the
                    // color read under borderColorKey with 0 as the fallback.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ShirtDesignFragment.applyBorderColor(owner, owner.selectedImage, r.a0(owner.activity, owner.borderColorKey + owner.selectedImage.getContentDescription(), 0));
                        }
                    }, 200);
                }
            }).show(owner.getFragmentManager(), ImagePickerDialog.class.getSimpleName());
        }
    }
}
