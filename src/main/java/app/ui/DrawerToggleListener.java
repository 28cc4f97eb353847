/*
 * Click handler that passes the clicked view to r.w1 and then opens the start-side drawer of the
 * MainActivity's drawerLayout with animation. The layout is read from the activity on each click,
 * so it must be assigned before the first tap.
 */
package app.ui;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import b.b.k.r;

import com.drasazo.thunstudio.MainActivity;

public class DrawerToggleListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public void onClick(View view) {
        r.w1(view);
        DrawerLayout drawerLayout = this.activity.drawerLayout;
        // With no start-gravity drawer, openDrawer throws IllegalArgumentException naming the
        // gravity.
        drawerLayout.openDrawer(GravityCompat.START, true);
    }

    public DrawerToggleListener(MainActivity activity) {
        this.activity = activity;
    }
}
