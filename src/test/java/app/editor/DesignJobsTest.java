package app.editor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import b.b.k.r;

import com.drasazo.thunstudio.MainActivity;
import com.drasazo.thunstudio.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DesignJobsTest {

    ShirtDesignFragment open() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.layoutDesign).performClick();
        ShadowLooper.idleMainLooper();
        return (ShirtDesignFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ShirtDesignFragment.class.getSimpleName());
    }

    static int centre(Bitmap b) {
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    @Test
    public void explore() throws Exception {
        ShirtDesignFragment f = open();
        View d = f.dialog.getWindow().getDecorView();
        System.out.println("ED design " + d.getWidth() + "x" + d.getHeight() + " shirt " + f.shirtDesignLayout.getWidth() + "x" + f.shirtDesignLayout.getHeight() + " v0=" + r.v0(f.activity) + " z0=" + r.z0(f.activity));
        f.dialog.findViewById(R.id.layoutShirt).performClick();
        ShadowLooper.idleMainLooper();
        System.out.println("ED cats " + f.categoryList.getAdapter().getItemCount() + " children " + f.categoryList.getChildCount() + " menu " + f.menuShirtLayout.getVisibility());
        f.categoryList.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        System.out.println("ED colors " + f.colorList.getAdapter().getItemCount() + " children " + f.colorList.getChildCount() + " vis " + f.colorList.getVisibility());
        f.colorList.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        Bitmap shirt = ((BitmapDrawable) f.tshirtImage.getDrawable()).getBitmap();
        System.out.println("ED shirt " + Integer.toHexString(centre(shirt)) + " lastTab " + f.lastTab);
        f.reverseButton.performClick();
        ShadowLooper.idleMainLooper();
        shirt = ((BitmapDrawable) f.tshirtImage.getDrawable()).getBitmap();
        System.out.println("ED back " + f.isBackSide + " " + Integer.toHexString(centre(shirt)) + " backvis " + f.backLayout.getVisibility());
        f.reverseButton.performClick();
        ShadowLooper.idleMainLooper();
        f.dialog.findViewById(R.id.header).findViewById(R.id.ivRight).performClick();
        PopupMenu pm = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(pm).getOnMenuItemClickListener().onMenuItemClick(pm.getMenu().getItem(0));
        File dir = new File(r.y0(f.activity));
        for (int i = 0; i < 100 && (dir.listFiles() == null || dir.listFiles().length == 0); i++) Thread.sleep(50);
        ShadowLooper.idleMainLooper();
        File[] files = dir.listFiles();
        System.out.println("ED saved " + dir + " " + (files == null ? null : java.util.Arrays.toString(files)));
        Bitmap out = BitmapFactory.decodeFile(files[0].getPath());
        System.out.println("ED png " + out.getWidth() + "x" + out.getHeight() + " " + Integer.toHexString(centre(out)) + " msg " + f.optionPicker.messageView.getText());
    }
}
