/*
 * Mirrors the selected image by toggling its X scale: -1 becomes 1, and any other value, such as 1
 * or 0.5, becomes -1.
 */
package app.editor;

import android.view.View;

public class FlipHorizontalClickListener implements View.OnClickListener {
    public final ShirtDesignFragment owner;

    public FlipHorizontalClickListener(ShirtDesignFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.selectedImage.setScaleX(owner.selectedImage.getScaleX() == -1 ? 1 : -1);
    }

}
