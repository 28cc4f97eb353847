package app.ui2;

import android.app.Activity;
import android.view.View;

import b.b.k.r;

public final class ExitClickListener implements View.OnClickListener {

    public final Activity activity;

    public ExitClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Passes false for "confirmExit" to r.D1 before finishing; the settings toggle uses the
        // same key.
        r.D1(activity, "confirmExit", false);
        activity.finish();
    }
}
