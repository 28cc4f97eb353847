/*
 * Hides the owner's text menu layout with GONE, so it also stops taking up space in its parent.
 */
package app.editor;

import android.view.View;

public class HideTextMenuClickListener implements View.OnClickListener {
    public final ShirtDesignFragment owner;

    public HideTextMenuClickListener(ShirtDesignFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.menuTextLayout.setVisibility(View.GONE);
    }
}
