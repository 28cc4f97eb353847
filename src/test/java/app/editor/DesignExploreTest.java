package app.editor;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import b.b.k.r;

import com.drasazo.thunstudio.MainActivity;
import com.drasazo.thunstudio.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DesignExploreTest {
    MainActivity main;

    ShirtDesignFragment open() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.layoutDesign).performClick();
        ShadowLooper.idleMainLooper();
        return (ShirtDesignFragment) main.getSupportFragmentManager()
                .findFragmentByTag(ShirtDesignFragment.class.getSimpleName());
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    static void tap(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        View v = find(d.getWindow().getDecorView(), text);
        System.out.println("ED tap " + text + " -> " + v);
        while (v != null && !v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    static void pr(String s) { System.out.println("ED " + s); }

    @Test
    public void exploreImage() throws Exception {
        ShirtDesignFragment f = open();
        File photo = new File(r.w0(), "Pictures/red.png");
        photo.getParentFile().mkdirs();
        Bitmap b = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        try (FileOutputStream o = new FileOutputStream(photo)) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
        f.dialog.findViewById(R.id.layoutImage).performClick();
        ShadowLooper.idleMainLooper();
        app.ui2.resources.media.picker.ImagePickerDialog p = (app.ui2.resources.media.picker.ImagePickerDialog)
                main.getSupportFragmentManager().findFragmentByTag("ImagePickerDialog");
        ListView lv = p.content.findViewById(R.id.lv);
        pr("groups " + lv.getCount());
        lv.performItemClick(null, 0, 0);
        GridView gv = p.content.findViewById(R.id.gridView);
        gv.performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        pr("front children " + f.frontLayout.getChildCount() + " menuImage " + f.menuImageLayout.getVisibility() + " sel " + f.selectedImage + " desc " + f.selectedImage.getContentDescription()
           + " key " + r.b0(f.activity, f.imageFilePathOriginKey + f.selectedImage.getContentDescription()));
        View sv = f.frontLayout.getChildAt(0);
        pr("sticker lp " + sv.getLayoutParams().width + " " + ((android.widget.RelativeLayout.LayoutParams) sv.getLayoutParams()).leftMargin + "," + ((android.widget.RelativeLayout.LayoutParams) sv.getLayoutParams()).topMargin + " drawable " + f.selectedImage.getDrawable());
        // flip
        f.flipText.performClick();
        pr("flip " + f.selectedImage.getScaleX());
        // effects
        f.effectText.performClick(); ShadowLooper.idleMainLooper();
        tap(f.activity.getString(R.string.effectSepia));
        pr("filter " + f.selectedImage.getColorFilter());
        // opacity
        f.opacityText.performClick(); ShadowLooper.idleMainLooper();
        pr("opacity dialog " + ShadowDialog.getLatestDialog());
        // border
        f.borderText.performClick();
        PopupMenu pm = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(pm).getOnMenuItemClickListener().onMenuItemClick(pm.getMenu().getItem(1));
        ShadowLooper.idleMainLooper();
        tap(f.activity.getString(R.string.ok));
        pr("border size pref " + r.a0(f.activity, f.borderSizeKey + f.selectedImage.getContentDescription(), -5));
        f.borderText.performClick();
        pm = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(pm).getOnMenuItemClickListener().onMenuItemClick(pm.getMenu().getItem(0));
        ShadowLooper.idleMainLooper();
        tap(f.activity.getString(R.string.ok));
        ShadowLooper.idleMainLooper();
        pr("border color pref " + Integer.toHexString(r.a0(f.activity, f.borderColorKey + f.selectedImage.getContentDescription(), -5)) + " padding " + f.selectedImage.getPaddingLeft() + " bg " + f.selectedView.getBackground());
        // crop
        f.cropText.performClick(); ShadowLooper.idleMainLooper();
        tap("2:1");
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        pr("crop intent " + started.getComponent() + " " + started.getExtras());
        Activity crop = Robolectric.buildActivity(com.yalantis.ucrop.UCropActivity.class, started).setup().get();
        org.robolectric.shadows.ShadowActivity sc = shadowOf(crop);
        pr("crop result " + sc.getResultCode() + " " + sc.getResultIntent());
        shadowOf(main).receiveResult(started, sc.getResultCode(), sc.getResultIntent());
        for (int i = 0; i < 40; i++) { Thread.sleep(50); ShadowLooper.idleMainLooper(); }
        Bitmap now = ((BitmapDrawable) f.selectedImage.getDrawable()).getBitmap();
        pr("after crop " + now.getWidth() + "x" + now.getHeight() + " origin " + r.b0(f.activity, f.imageFilePathOriginKey + f.selectedImage.getContentDescription()));
        // change
        f.changeText.performClick(); ShadowLooper.idleMainLooper();
        pr("change picker " + main.getSupportFragmentManager().findFragmentByTag("ImagePickerDialog"));
    }

    @Test
    public void exploreLeave() throws Exception {
        ShirtDesignFragment f = open();
        f.dialog.findViewById(R.id.header).findViewById(R.id.ivRight).performClick();
        PopupMenu pm = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(pm).getOnMenuItemClickListener().onMenuItemClick(pm.getMenu().getItem(2));
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        File dir = new File(r.y0(f.activity));
        pr("both " + java.util.Arrays.toString(dir.listFiles()) + " msg " + f.optionPicker.messageView.getText() + " back " + f.isBackSide);
        f.optionPicker.closeButton.performClick();
        ShadowLooper.idleMainLooper();
        f.dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        f.dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
        pr("back key: showing " + f.dialog.isShowing() + " latest " + ShadowDialog.getLatestDialog());
        tap(f.activity.getString(R.string.ok));
        pr("after ok: showing " + f.dialog.isShowing() + " frag " + main.getSupportFragmentManager().findFragmentByTag("ShirtDesignFragment"));
        f = open2();
        f.dialog.findViewById(R.id.header).findViewById(R.id.ivLeft).performClick();
        ShadowLooper.idleMainLooper();
        pr("header back: showing " + f.dialog.isShowing() + " frag " + main.getSupportFragmentManager().findFragmentByTag("ShirtDesignFragment"));
    }

    ShirtDesignFragment open2() {
        main.findViewById(R.id.layoutDesign).performClick();
        ShadowLooper.idleMainLooper();
        return (ShirtDesignFragment) main.getSupportFragmentManager()
                .findFragmentByTag(ShirtDesignFragment.class.getSimpleName());
    }
}
