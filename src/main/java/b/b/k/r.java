package b.b.k;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.format.Formatter;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.StyleIds;
import app.ui2.AdVisibilityCallback;
import app.ui2.ColorRes;
import c.c.y.sheet.BottomSheet;
import common.callback.PermissionCallback;

import com.drasazo.thunstudio.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's static helper: preferences, theme colours, screen sizes, dialogs, bitmaps, files and
 * messages. All preferences live in the default SharedPreferences file.
 */
public final class r {

    /** The app colour a first start saves, also the light theme's default colour. */
    private static final int DEFAULT_COLOR = 0xff1f5ba0;

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    // ---- text and preferences ----

    public static boolean U0(String text) {
        return text == null || text.isEmpty();
    }

    public static int a0(Context context, String key, int def) {
        return prefs(context).getInt(key, def);
    }

    public static String b0(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void B1(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void C1(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void D1(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /** The saved theme: 1 light, 2 dark, 0 while none is saved. */
    public static int W(Context context) {
        return a0(context, "appTheme", 0);
    }

    public static boolean S0(Context context) {
        return W(context) == 1;
    }

    public static int S(Context context) {
        return a0(context, "appColor", DEFAULT_COLOR);
    }

    public static int T(Context context) {
        return a0(context, "appDefaultColor", DEFAULT_COLOR);
    }

    public static int U(Context context) {
        return Y(context, ColorRes.dark);
    }

    public static boolean R0(Context context) {
        return prefs(context).getBoolean("fullScreen", false);
    }

    // On by default: the exit popup offers "don't show this again", which turns it off.
    public static boolean P0(Context context) {
        return prefs(context).getBoolean("confirmExit", true);
    }

    public static boolean T0(Context context) {
        return prefs(context).getBoolean("showHiddenFile", false);
    }

    public static boolean Q0(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    public static String V(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    // ---- theme colours ----

    public static int Y(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static void y1(Context context, View view) {
        view.setBackgroundColor(S0(context) ? Color.WHITE : S(context));
    }

    public static void A1(Context context, View view) {
        view.setBackgroundColor(Y(context, S0(context) ? ColorRes.border : ColorRes.borderDark));
    }

    public static void Q1(Context context, TextView textView) {
        textView.setTextColor(S0(context) ? Y(context, ColorRes.text) : Color.WHITE);
    }

    public static void R1(Context context, TextView textView) {
        textView.setTextColor(Y(context, S0(context) ? ColorRes.gray : ColorRes.grayDark));
    }

    public static void I1(Context context, ImageView imageView) {
        imageView.setColorFilter(S0(context) ? S(context) : Color.WHITE, PorterDuff.Mode.SRC_IN);
    }

    public static void J1(Context context, ImageView imageView) {
        imageView.setColorFilter(Y(context, S0(context) ? ColorRes.gray : ColorRes.grayDark), PorterDuff.Mode.SRC_IN);
    }

    public static void T1(Context context, ImageView imageView) {
        imageView.setColorFilter(S(context), PorterDuff.Mode.SRC_IN);
    }

    /** Full-screen flag from the preference; a white status bar with dark icons for the light theme, the app colour for the dark one. */
    public static void Y1(Activity activity) {
        Window window = activity.getWindow();
        if (R0(activity)) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (S0(activity)) {
            window.setStatusBarColor(Color.WHITE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            window.setStatusBarColor(S(activity));
            window.getDecorView().setSystemUiVisibility(0);
        }
    }

    // ---- sizes, views and dialogs ----

    public static int z0(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int v0(Context context) {
        return Math.min(z0(context), context.getResources().getDisplayMetrics().heightPixels);
    }

    public static int L(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void w1(View view) {
        AlphaAnimation animation = new AlphaAnimation(0.4f, 1f);
        animation.setDuration(200);
        view.startAnimation(animation);
    }

    public static void d2(Context context, View view, int animRes) {
        view.startAnimation(AnimationUtils.loadAnimation(context, animRes));
    }

    public static void H0(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean M(FragmentManager fragmentManager, String tag) {
        return fragmentManager.findFragmentByTag(tag) == null;
    }

    public static Dialog o0(Activity activity) {
        return new Dialog(activity, Q0(activity) ? android.R.style.Theme_Material_Light_NoActionBar_Fullscreen
                : android.R.style.Theme_Material_Light_NoActionBar);
    }

    public static Dialog p0(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Material_NoActionBar_Fullscreen);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        dialog.getWindow().getAttributes().windowAnimations = StyleIds.dialogAnimFadeInOut;
        return dialog;
    }

    /** A whole-window dialog without title whose clear background leaves the layout to draw the sheet. */
    public static Dialog q0(Activity activity, int styleRes) {
        Dialog dialog = o0(activity);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = styleRes;
        return dialog;
    }

    // ---- bitmaps ----

    /** Decodes a drawable with a sample size that keeps it at least size px, then scales its longer side to size. */
    public static Bitmap r(Context context, int drawableRes, int size) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), drawableRes, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize(bounds, size);
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawableRes, options);
        return bitmap == null || size <= 0 ? bitmap : scaled(bitmap, size);
    }

    public static Bitmap q(String path, int size) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize(bounds, size);
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        return bitmap == null || Math.max(bitmap.getWidth(), bitmap.getHeight()) <= size ? bitmap : scaled(bitmap, size);
    }

    // Scales the longer side to size, keeping the aspect ratio.
    private static Bitmap scaled(Bitmap bitmap, int size) {
        float scale = (float) size / Math.max(bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    // The largest power of two that keeps the longer side at or above size.
    private static int sampleSize(BitmapFactory.Options bounds, int size) {
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        int sample = 1;
        while (size > 0 && longer / (sample * 2) >= size) {
            sample *= 2;
        }
        return sample;
    }

    // ---- files ----

    public static String w0() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static String y0(Context context) {
        return b0(context, "savedLocation");
    }

    public static String x0(Context context) {
        String path = y0(context);
        x(path);
        return path;
    }

    public static void x(String path) {
        new File(path).mkdirs();
    }

    /** A file named from the time, with a counter added while that name is taken. */
    public static File v(String dirPath, String ext) {
        String name = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File file = new File(dirPath, name + "." + ext);
        for (int i = 1; file.exists(); i++) {
            file = new File(dirPath, name + "_" + i + "." + ext);
        }
        return file;
    }

    /** Returns the new PNG's path, or null when it could not be written. */
    public static String s1(String dir, Bitmap bitmap) {
        File file = v(dir, "png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getPath();
    }

    public static void u1(Context context, File file) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }

    public static String e0(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String type = dot < 0 ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.US));
        return type == null ? "*/*" : type;
    }

    public static int g0(Context context, File file) {
        return R.drawable.ic_folder;
    }

    public static void a2(Activity activity, File file) {
        BottomSheet sheet = new BottomSheet(activity);
        sheet.addTitle(activity.getString(StringIds.details));
        sheet.addMessage(file.getName() + "\n" + file.getPath() + "\n"
                + Formatter.formatFileSize(activity, file.length()) + "\n"
                + DateFormat.getDateTimeInstance().format(new Date(file.lastModified())));
        sheet.show();
    }

    // ---- messages ----

    public static void k2(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void j2(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void i2(Context context) {
        j2(context, context.getString(StringIds.errorGeneral));
    }

    public static void h2(Context context) {
        j2(context, context.getString(StringIds.fileNotFound));
    }

    // ---- permissions ----

    /**
     * Calls back at once when every permission is granted; otherwise a dialog explains and asks,
     * and calls back once the request is granted. cancelable lets back or an outside tap close it.
     */
    public static void r1(Activity activity, FragmentManager fragmentManager, boolean cancelable,
                          String[] permissions, PermissionCallback callback) {
        boolean granted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            callback.onPermissionResult(true);
        } else if (M(fragmentManager, PermissionDialog.class.getSimpleName())) {
            PermissionDialog dialog = new PermissionDialog();
            dialog.permissions = permissions;
            dialog.callback = callback;
            dialog.setCancelable(cancelable);
            dialog.show(fragmentManager, PermissionDialog.class.getSimpleName());
        }
    }

    /** The permission request dialog (layout dialog_request_permissions): Allow asks the system. */
    public static class PermissionDialog extends DialogFragment {
        public String[] permissions;
        public PermissionCallback callback;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Activity activity = getActivity();
            Dialog dialog = q0(activity, StyleIds.dialogAnimFadeInOut);
            dialog.setContentView(LayoutIds.dialog_request_permissions);
            y1(activity, dialog.findViewById(R.id.layoutParent));
            A1(activity, dialog.findViewById(R.id.viewLine));
            TextView message = dialog.findViewById(R.id.tvMessage);
            message.setText(StringIds.needPermissionToUseApp);
            Q1(activity, message);
            TextView allow = dialog.findViewById(R.id.btAction);
            TextView cancel = dialog.findViewById(R.id.btClose);
            allow.setText(StringIds.allow);
            cancel.setText(StringIds.cancel);
            allow.setTextColor(S0(activity) ? S(activity) : Color.WHITE);
            cancel.setTextColor(S0(activity) ? S(activity) : Color.WHITE);
            allow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    w1(v);
                    requestPermissions(permissions, 1);
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    w1(v);
                    dismiss();
                }
            });
            return dialog;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            dismiss();
            if (callback != null) {
                callback.onPermissionResult(true);
            }
        }
    }

    // ---- ads and the more-apps page ----

    public static void I0(Activity activity, AdView adView) {
        adView.setAdListener(new AdVisibilityCallback(adView));
        adView.loadAd(new AdRequest(new AdRequest.Builder()));
    }

    /** The settings screen's extra ad: an off-screen banner request. */
    public static void J0(Activity activity) {
        new AdView(activity).loadAd(new AdRequest(new AdRequest.Builder()));
    }

    /** The form body of the developer-id request: this app's package name. */
    public static String u(Activity activity) {
        return "packageName=" + Uri.encode(activity.getPackageName());
    }

    /** Opens a url as it is, or the store's developer page for a developer id. */
    public static void a(Activity activity, String urlOrId) {
        String link = urlOrId.startsWith("http") ? urlOrId
                : "https://play.google.com/store/apps/dev?id=" + Uri.encode(urlOrId);
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (ActivityNotFoundException e) {
            i2(activity);
        }
    }
}
