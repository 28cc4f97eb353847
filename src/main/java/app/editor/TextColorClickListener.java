/*
 * Opens a color picker sheet for the text sticker label's text color, seeded from its current
 * color. Each picked color is applied at once. onConfirm keeps it, and onCancel sets the label
 * back to the value the sheet returns.
 */
package app.editor;

import android.view.View;

import com.drasazo.thunstudio.R;
import com.larswerkman.holocolorpicker.ColorPicker;

import c.c.y.sheet.ColorPickerSheet;

public class TextColorClickListener implements View.OnClickListener {
	public final ShirtDesignFragment owner;

	public TextColorClickListener(ShirtDesignFragment owner) {
		this.owner=owner;
	}
	
	@Override
	public void onClick(View p1) {
		final ColorPickerSheet sheet=new ColorPickerSheet(owner.activity);
		sheet.addTitle(owner.activity.getString(R.string.textcolor));
		sheet.originalColor = owner.stickerLabelText.getCurrentTextColor();
		sheet.transparentBackground = true;
		sheet.colorChangedListener = new ColorPicker.OnColorChangedListener() {
			@Override
			public void onColorChanged(int color) {
				owner.stickerLabelText.setTextColor(color);
			}
		};
		sheet.callback = new ColorPickerSheet.ColorCallback() {

				@Override
				public void onConfirm(int value) {

				}

				@Override
				public void onCancel(int value) {
					owner.stickerLabelText.setTextColor(value);
				}

			};
		sheet.show();
	}
	
}
