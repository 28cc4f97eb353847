/*
 * Opens this app's store details page in whatever app handles a view intent for the link, building
 * the link from the running package name.
 */
package app.ui2.helper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import b.b.k.r;

/**
 * The drawer's "Rate app" sheet OK: opens this app's store page.
 */
public final class RateAppClickListener implements View.OnClickListener {

    public final Activity activity;

    public RateAppClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Uri page = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, page));
        } catch (ActivityNotFoundException e) {
            // When no app can open the link, this shows a long toast with the general error text
            // instead of letting the exception escape.
            r.i2(activity);
        }
    }
}
