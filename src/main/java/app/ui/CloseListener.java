/*
 * Click handler that finishes the IdeasActivity it was built with, closing that screen whenever
 * the clicked view fires.
 */
package app.ui;

import android.view.View;

import com.drasazo.thunstudio.IdeasActivity;

public class CloseListener implements View.OnClickListener {
    public final IdeasActivity activity;

    public CloseListener(IdeasActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
