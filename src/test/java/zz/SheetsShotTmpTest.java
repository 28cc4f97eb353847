package zz;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.editor.ShirtDesignFragment;
import c.c.y.sheet.*;
import com.drasazo.thunstudio.MainActivity;
import com.drasazo.thunstudio.R;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SheetsShotTmpTest {
    static void shot(Dialog d, String name) throws Exception {
        ShadowLooper.idleMainLooper();
        View v = d.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("/tmp/sheets-shots/" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
    }

    @Test
    public void shots() throws Exception {
        new java.io.File("/tmp/sheets-shots").mkdirs();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.onBackPressed();
        shot(ShadowDialog.getLatestDialog(), "exit");
        ShadowDialog.getLatestDialog().dismiss();
        ColorPickerSheet cs = new ColorPickerSheet(a); cs.addTitle("Colour"); cs.show(); shot(cs.dialog, "color");
        cs.dialog.dismiss();
        ColorPickerSheet cs2 = new ColorPickerSheet(a); cs2.valueOnly = true; cs2.show(); shot(cs2.dialog, "colorApp");
        cs2.dialog.dismiss();
        SeekBarSheet sb = new SeekBarSheet(a); sb.addTitle("Width"); sb.progress = 40; sb.unit="%"; sb.show(); shot(sb.dialog, "seek");
        sb.dialog.dismiss();
        LoadingPopup lp = new LoadingPopup(a); lp.show(); shot(lp.dialog, "loading"); lp.dismiss();
        a.findViewById(R.id.layoutDesign).performClick();
        ShadowLooper.idleMainLooper();
        ShirtDesignFragment f = (ShirtDesignFragment) a.getSupportFragmentManager().findFragmentByTag(ShirtDesignFragment.class.getSimpleName());
        f.dialog.findViewById(R.id.layoutStickers).performClick();
        shot(ShadowDialog.getLatestDialog(), "stickers");
        ShadowDialog.getLatestDialog().dismiss();
        f.dialog.findViewById(R.id.layoutText).performClick();
        shot(ActionSheetInput.dialog, "input");
    }
}
