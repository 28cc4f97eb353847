/*
 * Resolves the app's MAIN/LAUNCHER activity through the package manager, starts it as a first
 * start and saves a PNG of its screen. The screen is fixed at 360x640dp at xhdpi, so at density 2
 * the image is 720x1280 pixels. The output folder comes from the screens.dir system property, or
 * target/screens by default.
 */
package com.drasazo.thunstudio;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The app's start under Robolectric: resolves the manifest's MAIN/LAUNCHER activity, starts it
 * as Android does on a first start (no preferences saved) and writes a PNG of the screen to
 * target/screens/home.png. Run it with the command the README gives.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {
    @Test
    public void start() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first activity that matches MAIN/LAUNCHER in this package is the one started.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        Class<? extends Activity> launcher = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        // visible() attaches the window, so the decor view has a size to draw.
        Activity activity = Robolectric.buildActivity(launcher, main).setup().visible().get();

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        // mkdirs does nothing if the folder already exists.
        dir.mkdirs();
        File png = new File(dir, "home.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + launcher.getName() + "; screen written to " + png.getAbsolutePath());
    }
}
