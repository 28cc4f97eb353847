package app.ui;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import b.b.k.r;

import com.drasazo.thunstudio.MainActivity;

public class DrawerToggleListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public void onClick(View view) {
        r.w1(view);
        DrawerLayout drawerLayout = this.activity.drawerLayout;
        // 8388611 is Gravity.START. With no start-gravity drawer, openDrawer throws
        // IllegalArgumentException naming the gravity.
        drawerLayout.openDrawer(8388611, true);
    }

    public DrawerToggleListener(MainActivity activity) {
        this.activity = activity;
    }
}
