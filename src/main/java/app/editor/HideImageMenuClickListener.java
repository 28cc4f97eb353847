/*
 * Hides the owner's image menu layout with GONE, so it also stops taking up space in its parent.
 */
package app.editor;

import android.view.View;

public class HideImageMenuClickListener implements View.OnClickListener {
    public final ShirtDesignFragment owner;

    public HideImageMenuClickListener(ShirtDesignFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.menuImageLayout.setVisibility(View.GONE);
    }
}
