/*
 * Click handler that finishes the held activity, whichever view was clicked.
 */
package app.ui2;

import android.app.Activity;
import android.view.View;

public final class ExitClickListener implements View.OnClickListener {

    public final Activity activity;

    public ExitClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
