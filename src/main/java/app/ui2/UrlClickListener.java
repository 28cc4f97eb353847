/*
 * Click handler that hands its stored url to r.a with the activity, the same call DevIdFetcher
 * makes with a fetched id; the clicked view is ignored.
 */
package app.ui2;

import android.app.Activity;
import android.view.View;

import b.b.k.r;

public final class UrlClickListener implements View.OnClickListener {

    public final Activity activity;
    public final String url;

    public UrlClickListener(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        r.a(activity, url);
    }
}
