package app.editor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import b.b.k.r;

import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** The crop stand-in as the editor's crop listeners start it: centred 2:1 area, max size, failure. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropStandInTest {

    private ShadowActivity crop(ShirtDesignFragment fragment, File input, int maxSize) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.outWidth = maxSize;
        bounds.outHeight = maxSize;
        new CropRatioTwoToOneListener(fragment, input, bounds).onClick(null);
        Intent started = shadowOf(fragment.activity).getNextStartedActivityForResult().intent;
        return shadowOf(Robolectric.buildActivity(UCropActivity.class, started).create().get());
    }

    @Test
    public void twoToOneCropIsTheCentredBandScaledToTheMaxSize() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        String dir = r.w0() + "/ThunStudio";
        r.C1(activity, "savedLocation", dir);
        r.x(dir + "/.cachePhoto");
        ShirtDesignFragment fragment = new ShirtDesignFragment();
        fragment.activity = activity;

        // 100x80: red bands of 15 px above and below a green middle of 100x50.
        Bitmap source = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        Paint green = new Paint();
        green.setColor(Color.GREEN);
        new Canvas(source).drawRect(0, 15, 100, 65, green);
        File input = new File(dir, "photo.png");
        try (FileOutputStream out = new FileOutputStream(input)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        ShadowActivity result = crop(fragment, input, 40);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        Uri output = result.getResultIntent().getParcelableExtra("com.yalantis.ucrop.OutputUri");
        Bitmap cropped = BitmapFactory.decodeFile(output.getPath());
        assertEquals(40, cropped.getWidth());
        assertEquals(20, cropped.getHeight());
        assertEquals(Color.GREEN, cropped.getPixel(0, 0));
        assertEquals(Color.GREEN, cropped.getPixel(39, 19));

        assertEquals(96, crop(fragment, new File(dir, "missing.png"), 40).getResultCode());
    }
}
