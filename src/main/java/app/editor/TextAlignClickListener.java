/*
 * Shows a bottom sheet of three alignment buttons for the owner's stickerLabelText, each setting a
 * gravity on click. The current alignment is found by comparing masked gravity bits once, while
 * the sheet is being built.
 */
package app.editor;

import android.view.Gravity;
import android.view.View;

import com.drasazo.thunstudio.R;

import c.c.y.sheet.BottomSheet;

public class TextAlignClickListener implements View.OnClickListener{
    public final ShirtDesignFragment owner;

    public TextAlignClickListener(ShirtDesignFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        BottomSheet sheet = new BottomSheet(owner.activity);
        sheet.addMessage(owner.activity.getString(R.string.textAlign));
        // The third argument is false only for the alignment currently set. Only the horizontal
        // bits are compared, since TextView adds a vertical gravity to every horizontal one.
        sheet.addOptionalButton(owner.activity.getString(R.string.textAlignLeft), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                owner.stickerLabelText.setGravity(Gravity.LEFT);
            }
        }, (owner.stickerLabelText.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) != Gravity.LEFT);
        // CENTER masks to CENTER_HORIZONTAL (0x11 & 0x07 = 0x01), which is why the center check
        // compares against CENTER_HORIZONTAL; a START gravity masks to 3, which is LEFT, so it
        // marks the left button as current.
        sheet.addOptionalButton(owner.activity.getString(R.string.textAlignCenter), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gravity.CENTER also centers the text vertically, while the left and right
                // buttons leave it at the top.
                owner.stickerLabelText.setGravity(Gravity.CENTER);
            }
        }, (owner.stickerLabelText.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) != Gravity.CENTER_HORIZONTAL);
        sheet.addOptionalButton(owner.activity.getString(R.string.textAlignRight), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                owner.stickerLabelText.setGravity(Gravity.RIGHT);
            }
        }, (owner.stickerLabelText.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) != Gravity.RIGHT);
        sheet.show();
    }
}
