/*
 * Launches UCropActivity to crop the file at a 1:2 aspect ratio, passing input and output URIs and
 * a maximum output size taken from the source's decoded bounds. The result returns to the owner's
 * activity with request code 69.
 */
package app.editor;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import b.b.k.r;

import com.yalantis.ucrop.UCropActivity;

import java.io.File;

public class CropRatioOneToTwoListener implements View.OnClickListener {

    public final ShirtDesignFragment owner;
    public final File file;
    public final BitmapFactory.Options decodeOptions;

    public CropRatioOneToTwoListener(ShirtDesignFragment owner, File file, BitmapFactory.Options decodeOptions) {
        this.owner = owner;
        this.file = file;
        this.decodeOptions = decodeOptions;
    }

    @Override
    public void onClick(View v) {
        Uri source = Uri.fromFile(file);
        // The output goes into the .cachePhoto folder and keeps png only when the path ends in
        // lowercase .png; any other ending gets jpg.
        Uri dest = Uri.fromFile(r.v(r.y0(owner.activity) + File.separator + ".cachePhoto", file.getPath().endsWith(".png") ? "png" : "jpg"));
        Intent intent = new Intent();
        Bundle b = new Bundle();
        b.putParcelable("com.yalantis.ucrop.InputUri", source);
        b.putParcelable("com.yalantis.ucrop.OutputUri", dest);
        // X 1 and Y 2 make the crop box half as wide as it is tall, such as 500 by 1000.
        b.putFloat("com.yalantis.ucrop.AspectRatioX", 1.0f);
        b.putFloat("com.yalantis.ucrop.AspectRatioY", 2.0f);
        // Bounds below 10, including the -1 from a failed decode, become 10, so the limits are
        // never zero or negative.
        b.putInt("com.yalantis.ucrop.MaxSizeX", decodeOptions.outWidth < 10 ? 10 : decodeOptions.outWidth);
        b.putInt("com.yalantis.ucrop.MaxSizeY", decodeOptions.outHeight < 10 ? 10 : decodeOptions.outHeight);
        intent.setClass(owner.activity, UCropActivity.class);
        intent.putExtras(b);
        owner.activity.startActivityForResult(intent, 69);
    }
}
