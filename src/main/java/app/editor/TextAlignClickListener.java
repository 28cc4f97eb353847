package app.editor;

import android.view.Gravity;
import android.view.View;

import com.drasazo.thunstudio.R;

import c.c.y.sheet.BottomSheet;

/**
 * Offers left, centre and right alignment for the sticker label text.
 */
public class TextAlignClickListener implements View.OnClickListener{
    public final ShirtDesignFragment owner;

    public TextAlignClickListener(ShirtDesignFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        BottomSheet sheet = new BottomSheet(owner.activity);
        sheet.addMessage(owner.activity.getString(R.string.textAlign));
        // The third argument is false only for the alignment currently set. Matching is exact: a
        // gravity with extra bits, such as LEFT with CENTER_VERTICAL, equals none of the three, so
        // all get true.
        sheet.addOptionalButton(owner.activity.getString(R.string.textAlignLeft), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                owner.stickerLabelText.setGravity(Gravity.LEFT);
            }
        }, owner.stickerLabelText.getGravity() != Gravity.LEFT);
        sheet.addOptionalButton(owner.activity.getString(R.string.textAlignCenter), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                owner.stickerLabelText.setGravity(Gravity.CENTER);
            }
        }, owner.stickerLabelText.getGravity() != Gravity.CENTER);
        sheet.addOptionalButton(owner.activity.getString(R.string.textAlignRight), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                owner.stickerLabelText.setGravity(Gravity.RIGHT);
            }
        }, owner.stickerLabelText.getGravity() != Gravity.RIGHT);
        sheet.show();
    }
}
