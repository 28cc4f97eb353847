// Stand-in for uCrop's crop screen (uCrop is not served here). It reads the extras the editor's
// crop listeners send (input and output Uri, aspect ratio, max size), crops the centred largest
// area of that ratio, scales it down to the max size, writes it to the output Uri and returns
// RESULT_OK with the "com.yalantis.ucrop.OutputUri" extra; result code 96 when it can't.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri input = intent.getParcelableExtra("com.yalantis.ucrop.InputUri");
        Uri output = intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
        float ratioX = intent.getFloatExtra("com.yalantis.ucrop.AspectRatioX", 0);
        float ratioY = intent.getFloatExtra("com.yalantis.ucrop.AspectRatioY", 0);
        int maxX = intent.getIntExtra("com.yalantis.ucrop.MaxSizeX", 0);
        int maxY = intent.getIntExtra("com.yalantis.ucrop.MaxSizeY", 0);

        Bitmap source = input == null || output == null ? null : BitmapFactory.decodeFile(input.getPath());
        if (source == null) {
            setResult(96, new Intent());
            finish();
            return;
        }

        // The largest area of the ratio that fits, centred; no ratio keeps the whole image.
        int width = source.getWidth();
        int height = source.getHeight();
        if (ratioX > 0 && ratioY > 0) {
            if (width * ratioY > height * ratioX) {
                width = Math.max(1, Math.round(height * ratioX / ratioY));
            } else {
                height = Math.max(1, Math.round(width * ratioY / ratioX));
            }
        }
        Bitmap crop = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                (source.getHeight() - height) / 2, width, height);
        // Scaled down, keeping the ratio, until it fits the max size on both sides.
        float scale = 1f;
        if (maxX > 0 && width > maxX) {
            scale = (float) maxX / width;
        }
        if (maxY > 0 && height * scale > maxY) {
            scale = (float) maxY / height;
        }
        if (scale < 1f) {
            crop = Bitmap.createScaledBitmap(crop, Math.max(1, Math.round(width * scale)),
                    Math.max(1, Math.round(height * scale)), true);
        }

        boolean png = output.getPath().endsWith(".png");
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            crop.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, png ? 100 : 90, out);
        } catch (IOException e) {
            setResult(96, new Intent());
            finish();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("com.yalantis.ucrop.OutputUri", output));
        finish();
    }
}
