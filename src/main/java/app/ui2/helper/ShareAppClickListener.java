/*
 * Builds a plain-text share intent and shows it through the system chooser. The subject is the
 * app's label and the body is the store link built from the package name.
 */
package app.ui2.helper;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.drasazo.thunstudio.R;

import b.b.k.r;

/**
 * The drawer's "Share app" sheet OK: a share chooser with this app's store link.
 */
public final class ShareAppClickListener implements View.OnClickListener {

    public final Activity activity;

    public ShareAppClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // V loads the label from the application info through the package manager, so the subject
        // follows the installed app's name.
        intent.putExtra(Intent.EXTRA_SUBJECT, r.V(activity));
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.shareApp)));
    }
}
