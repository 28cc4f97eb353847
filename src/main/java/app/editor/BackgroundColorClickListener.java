/*
 * Opens a color picker sheet for the text sticker label's background, seeded from the color kept
 * in the label's id. Each color change repaints the label at once, so the sheet acts as a live
 * preview. onConfirm does nothing and keeps the last previewed color, while onCancel repaints with
 * the value the sheet hands back, using the same steps.
 */
package app.editor;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.drasazo.thunstudio.R;
import com.larswerkman.holocolorpicker.ColorPicker;

import c.c.y.sheet.ColorPickerSheet;

public class BackgroundColorClickListener implements View.OnClickListener {
	public final ShirtDesignFragment owner;

	public BackgroundColorClickListener(ShirtDesignFragment owner) {
		this.owner=owner;
	}
	
	@Override
	public void onClick(View p1) {
		final ColorPickerSheet sheet=new ColorPickerSheet(owner.activity);
		sheet.addTitle(owner.activity.getString(R.string.backgroundColor));
		// the label's id holds its current background color
		sheet.originalColor = owner.stickerLabelText.getId();
		sheet.transparentBackground = true;
		sheet.colorChangedListener = new ColorPicker.OnColorChangedListener() {
			@Override
			public void onColorChanged(int color) {
				Activity activity=owner.activity;
				View label=owner.stickerLabelText;
				// Each change loads bg_text again, tints its own copy and stores the color in the
				// label's id so the sheet can read it back.
				GradientDrawable labelBg=(GradientDrawable) activity.getResources().getDrawable(R.drawable.bg_text).mutate();
				labelBg.setColor(color);
				label.setBackground(labelBg);
				label.setId(color);
			}
		};
		sheet.callback = new ColorPickerSheet.ColorCallback() {
				@Override
				public void onConfirm(int value) {

				}
				@Override
				public void onCancel(int value) {
					Activity activity=owner.activity;
					View label=owner.stickerLabelText;
					GradientDrawable labelBg=(GradientDrawable) activity.getResources().getDrawable(R.drawable.bg_text).mutate();
					labelBg.setColor(value);
					label.setBackground(labelBg);
					label.setId(value);
				}
			};
		sheet.show();
	}
	
}
