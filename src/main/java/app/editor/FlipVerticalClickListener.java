/*
 * On click, sets the selected image's X scale to 1 if it is exactly -1, and otherwise to -1, so a
 * scaled value like 0.5 resets to -1.
 */
package app.editor;

import android.view.View;

public class FlipVerticalClickListener implements View.OnClickListener {
    public final ShirtDesignFragment owner;

    public FlipVerticalClickListener(ShirtDesignFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.selectedImage.setScaleX(owner.selectedImage.getScaleX() == -1 ? 1 : -1);
    }
}
