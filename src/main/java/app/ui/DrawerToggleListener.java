package app.ui;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.util.Strings;

import b.b.k.r;

import com.drasazo.thunstudio.MainActivity;

public class DrawerToggleListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public void onClick(View view) {
        r.w1(view);
        DrawerLayout drawerLayout = this.activity.drawerLayout;
        // 8388611 is Gravity.START
        View drawerView = drawerLayout.findDrawerWithGravity(8388611);
        // With no start-gravity drawer, the click throws IllegalArgumentException naming the
        // gravity instead of passing null to drawerLayout.p.
        if (drawerView == null) {
            throw new IllegalArgumentException(Strings.newBuilder("No drawer view found with gravity ")
                    .append(DrawerLayout.gravityToString(8388611)).toString());
        }
        drawerLayout.p(drawerView, true);
    }

    public DrawerToggleListener(MainActivity activity) {
        this.activity = activity;
    }
}
