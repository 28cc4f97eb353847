/*
 * Click handler that passes the clicked view to r.w1 and then finishes the held activity;
 * ExitClickListener finishes it without that call.
 */
package app.ui2;

import android.app.Activity;
import android.view.View;

import b.b.k.r;

public final class CloseClickListener implements View.OnClickListener {

    public final Activity activity;

    public CloseClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        r.w1(v);
        activity.finish();
    }
}
