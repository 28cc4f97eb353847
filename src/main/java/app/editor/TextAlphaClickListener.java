/*
 * Opens a seek-bar sheet that sets the text sticker label's opacity from 0 to 255, starting at
 * owner.opacity. Each progress step and a cancel store the value in owner.opacity and reapply the
 * label's current red, green and blue with that alpha. onConfirm does nothing and keeps the last
 * step.
 */
package app.editor;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;

import c.c.y.sheet.SeekBarSheet;

public class TextAlphaClickListener implements View.OnClickListener {
	public final ShirtDesignFragment owner;

	public TextAlphaClickListener(ShirtDesignFragment owner) {
		this.owner=owner;
	}

	@Override
	@SuppressLint("Range")
	public void onClick(View p1) {
		SeekBarSheet sheet=new SeekBarSheet(owner.activity);
		sheet.min = 0;
		sheet.max = 255;
		sheet.transparentOverlay = true;
		sheet.progress = owner.opacity;

		sheet.progressListener = new SeekBarSheet.SeekBarProgressListener() {
			@Override
			public void onProgress(int value) {
				owner.opacity = value;
				// Only alpha changes: a text color of 0xFF336699 with a value of 128 becomes
				// 0x80336699.
				owner.stickerLabelText.setTextColor(Color.argb(owner.opacity, Color.red(owner.stickerLabelText.getCurrentTextColor()), Color.green(owner.stickerLabelText.getCurrentTextColor()), Color.blue(owner.stickerLabelText.getCurrentTextColor())));
			}
		};
		sheet.callback = new SeekBarSheet.SeekBarCallback() {
				@Override
				public void onConfirm(int value) {

				}
				@Override
				public void onCancel(int value) {
					owner.opacity = value;
					owner.stickerLabelText.setTextColor(Color.argb(owner.opacity, Color.red(owner.stickerLabelText.getCurrentTextColor()), Color.green(owner.stickerLabelText.getCurrentTextColor()), Color.blue(owner.stickerLabelText.getCurrentTextColor())));
				}
			};
		sheet.show();
	}
	
}
