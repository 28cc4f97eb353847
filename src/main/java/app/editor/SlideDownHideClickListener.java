/*
 * Hides the owner's shirt menu by starting the slide_down_out animation on it and then, in the
 * same call, setting it to GONE. Both steps act on the menu layout, not on the clicked view.
 */
package app.editor;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.drasazo.thunstudio.R;

public class SlideDownHideClickListener implements View.OnClickListener {
    public final ShirtDesignFragment owner;

    public SlideDownHideClickListener(ShirtDesignFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        final Animation animation = AnimationUtils.loadAnimation(owner.activity, R.anim.slide_down_out);
        owner.menuShirtLayout.startAnimation(animation);
        owner.menuShirtLayout.setVisibility(View.GONE);
    }
}
