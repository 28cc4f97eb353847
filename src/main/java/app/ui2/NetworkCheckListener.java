/*
 * Click handler that checks for an active network before starting DevIdFetcher on a new thread.
 * With no network it passes the errorInternet string to r.j2 instead.
 */
package app.ui2;

import app.resources.StringIds;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import b.b.k.r;

public final class NetworkCheckListener implements View.OnClickListener {

    public final Activity activity;

    public NetworkCheckListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, so the null check
        // comes first. A network that is still connecting counts as connected.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

        if (isConnected) {
            // A separate thread is needed because Android rejects network calls made on the main
            // thread. DevIdFetcher returns to the UI thread by itself.
            new Thread(new DevIdFetcher(activity)).start();
        } else {
            r.j2(activity, activity.getString(StringIds.errorInternet));
        }

    }
}
