package sdk.core.media.image;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import b.b.k.r;

import java.io.File;

/**
 * Puts an image into an ImageView: a drawable (the sheets' grid items) or a file (photos placed in
 * the design). With fit set (every caller sets it) the bitmap is sized to the screen width, so a
 * large photo does not fill memory; without it the image is used at its own size.
 */
public class ImageHelper {

    public static void load(Context context, int resId, ImageView imageView, boolean fit) {
        if (fit)
            imageView.setImageBitmap(r.r(context, resId, r.z0(context)));
        else
            imageView.setImageResource(resId);
    }

    /**
     * A file that can't be decoded leaves the view empty.
     */
    public static void loadImage(Context context, File file, ImageView imageView, boolean fit) {
        imageView.setImageBitmap(fit ? r.q(file.getPath(), r.z0(context)) : BitmapFactory.decodeFile(file.getPath()));
    }
}
