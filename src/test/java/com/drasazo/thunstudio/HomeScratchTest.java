package com.drasazo.thunstudio;

import static org.robolectric.Shadows.shadowOf;
import android.os.Looper;
import android.view.View;
import androidx.core.view.GravityCompat;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class HomeScratchTest {
    @Test
    public void t() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        View left = a.findViewById(R.id.layoutLeft);
        System.out.println("SCRATCH w=" + a.drawerLayout.getWidth() + " left=" + left.getLeft() + " lw=" + left.getWidth());
        a.findViewById(R.id.header).findViewById(R.id.ivLeft).performClick();
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            System.out.println("SCRATCH " + i + " left=" + left.getLeft() + " visible=" + a.drawerLayout.isDrawerVisible(GravityCompat.START) + " open=" + a.drawerLayout.isDrawerOpen(GravityCompat.START));
        }
    }
}
