package app.picker;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

import com.drasazo.thunstudio.MainActivity;
import com.drasazo.thunstudio.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.editor.SettingsDialogFragment;
import app.editor.ShirtDesignFragment;
import app.picker.ui.FileBrowserFragment;
import app.picker.ui.PhotoBrowserFragment;
import app.ui2.resources.media.picker.ImagePickerDialog;
import b.b.k.r;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShotTmpTest {
    static void shot(View v, String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("/tmp/pk_" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
    }
    static void png(String path, int color) throws Exception {
        new File(path).getParentFile().mkdirs();
        Bitmap b = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888); b.eraseColor(color);
        try (FileOutputStream o = new FileOutputStream(path)) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
    }
    @Test
    public void shots() throws Exception {
        String root = r.w0();
        new File(root, "Alpha/x").mkdirs(); new File(root, "beta").mkdirs();
        png(root + "/Pics/a.png", 0xffff0000); png(root + "/Pics/b.png", 0xff00ff00); png(root + "/Cam/c.png", 0xff0000ff);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        a.findViewById(R.id.layoutSettings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SettingsDialogFragment s = (SettingsDialogFragment) a.getSupportFragmentManager().findFragmentByTag("SettingsDialogFragment");
        shot(s.dialog.getWindow().getDecorView(), "settings");
        s.listView.performItemClick(s.listView.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        FileBrowserFragment f = (FileBrowserFragment) a.getSupportFragmentManager().findFragmentByTag("FileBrowserFragment");
        shot(f.dialog.getWindow().getDecorView(), "browser");
        f.dismiss(); s.dismiss();
        shadowOf(a.getApplication()).grantPermissions(a.permissions);
        a.findViewById(R.id.layoutDesign).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShirtDesignFragment d = (ShirtDesignFragment) a.getSupportFragmentManager().findFragmentByTag("ShirtDesignFragment");
        d.dialog.findViewById(R.id.layoutImage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ImagePickerDialog p = (ImagePickerDialog) a.getSupportFragmentManager().findFragmentByTag("ImagePickerDialog");
        shot(p.dialog.getWindow().getDecorView(), "folders");
        AdapterView<?> l = p.content.findViewById(R.id.lv);
        l.performItemClick(l.getChildAt(1), 1, 1);
        shot(p.dialog.getWindow().getDecorView(), "photos");
        AdapterView<?> g = p.content.findViewById(R.id.gridView);
        g.getOnItemLongClickListener().onItemLongClick(g, null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        PhotoBrowserFragment pb = (PhotoBrowserFragment) a.getSupportFragmentManager().findFragmentByTag("PhotoBrowserFragment");
        shot(pb.dialog.getWindow().getDecorView(), "preview");
    }
}
