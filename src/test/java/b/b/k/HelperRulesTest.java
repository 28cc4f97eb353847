/*
 * Runs the static helpers on b.b.k.r against a Robolectric application, each test building its own
 * state. The tests cover preference defaults and read-back, the theme keys, the U0 string check,
 * the folder, file-name, PNG and bitmap-loading helpers, and the permission request flow. The
 * defaults asserted first rely on each Robolectric test starting with fresh storage.
 */
package b.b.k;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** The b.b.k.r rules the jobs rest on: preferences and defaults, theme, U0, files, permissions. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HelperRulesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void preferencesStartAtTheirDefaultsAndKeepWhatIsWritten() {
        // Defaults are read before any write. Each written key is then read back: "borderSize1"
        // through the getter whose fallback 7 must stop applying once 3 is stored, and the
        // location and the two flags through y0, P0 and R0.
        assertEquals(0, r.W(app));
        assertFalse(r.S0(app));
        assertTrue(r.P0(app));
        assertFalse(r.R0(app));
        assertFalse(r.T0(app));
        assertEquals("", r.b0(app, "savedLocation"));
        assertEquals(7, r.a0(app, "borderSize1", 7));

        r.B1(app, "borderSize1", 3);
        r.C1(app, "savedLocation", "/x/y");
        r.D1(app, "confirmExit", false);
        r.D1(app, "fullScreen", true);
        assertEquals(3, r.a0(app, "borderSize1", 7));
        assertEquals("/x/y", r.y0(app));
        assertFalse(r.P0(app));
        assertTrue(r.R0(app));
    }

    @Test
    public void themeFollowsAppThemeAndColours() {
        // The test expects "appTheme" 1 to make S0 true and 2 to make it false, while S and T
        // return the stored "appColor" and "appDefaultColor".
        r.B1(app, "appTheme", 1);
        r.B1(app, "appColor", Color.RED);
        r.B1(app, "appDefaultColor", Color.BLUE);
        assertTrue(r.S0(app));
        assertEquals(Color.RED, r.S(app));
        assertEquals(Color.BLUE, r.T(app));
        r.B1(app, "appTheme", 2);
        assertFalse(r.S0(app));
    }

    @Test
    public void u0IsTrueOnlyForNullOrEmpty() {
        assertTrue(r.U0(null));
        assertTrue(r.U0(""));
        // A single space is expected to count as non-empty, so no trimming is assumed.
        assertFalse(r.U0(" "));
        assertFalse(r.U0("a"));
    }

    @Test
    public void fileHelpersMakeTheFolderUniqueNamesAndPngs() throws Exception {
        String dir = r.w0() + File.separator + "ThunStudio";
        r.C1(app, "savedLocation", dir);
        // Once the location is stored, x0 is expected to return it and the folder to exist on
        // disk.
        assertEquals(dir, r.x0(app));
        assertTrue(new File(dir).isDirectory());

        File first = r.v(dir, "jpg");
        assertTrue(first.getName().endsWith(".jpg"));
        assertEquals(dir, first.getParent());
        assertTrue(first.createNewFile());
        // Creating the first file on disk means the next name produced for the same folder and
        // extension must differ from it.
        assertNotEquals(first, r.v(dir, "jpg"));

        Bitmap bitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        String path = r.s1(dir, bitmap);
        assertTrue(path.endsWith(".png"));
        Bitmap saved = BitmapFactory.decodeFile(path);
        assertEquals(30, saved.getWidth());
        assertEquals(Color.GREEN, saved.getPixel(10, 10));
        // Writing into a missing folder and loading a missing file are both expected to give null;
        // loading the saved PNG with 10 is expected to give a bitmap 10 px wide.
        assertNull(r.s1(dir + "/missing", bitmap));
        assertNull(r.q(dir + "/missing.png", 100));
        assertNotNull(r.q(path, 10));
        assertEquals(10, r.q(path, 10).getWidth());
    }

    @Test
    public void permissionRequestCallsBackAtOnceOrOnceGranted() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AtomicInteger calls = new AtomicInteger();

        // With the permissions not yet granted, the first request shows a PermissionDialog and
        // makes no callback until its action button is tapped and a granted result is delivered;
        // the dialog fragment is then gone and the callback has run once.
        r.r1(activity, activity.getSupportFragmentManager(), true, perms, result -> calls.incrementAndGet());
        shadowOf(activity.getMainLooper()).idle();
        r.PermissionDialog dialog = (r.PermissionDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(r.PermissionDialog.class.getSimpleName());
        assertEquals(0, calls.get());
        dialog.getDialog().findViewById(com.drasazo.thunstudio.R.id.btAction).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(app).grantPermissions(perms);
        activity.onRequestPermissionsResult(request.requestCode, perms,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(1, calls.get());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(r.PermissionDialog.class.getSimpleName()));

        // With both permissions held, the callback must run at once, since calls is checked
        // without idling the looper.
        r.r1(activity, activity.getSupportFragmentManager(), true, perms, result -> calls.incrementAndGet());
        assertEquals(2, calls.get());
    }
}
