/*
 * Opens an input sheet that starts with the label's current text and allows up to 10 lines. When
 * the sheet reports input, that text replaces the label's text.
 */
package app.editor;

import android.view.View;

import com.drasazo.thunstudio.R;

import c.c.y.sheet.ActionSheetInput;

public class TextEditClickListener implements View.OnClickListener {
	public final ShirtDesignFragment owner;

	public TextEditClickListener(ShirtDesignFragment owner) {
		this.owner=owner;
	}

	@Override
	public void onClick(View p1) {
		final ActionSheetInput sheet = new ActionSheetInput(owner.activity);
		sheet.addTitle(owner.activity.getString(R.string.textContent));
		sheet.hint = owner.activity.getString(R.string.typeText);
		sheet.initialText = owner.stickerLabelText.getText().toString();
		sheet.selectAllOnShow = true;
		sheet.maxLines = 10;
		sheet.inputCallback =
			new ActionSheetInput.InputCallback(){
				@Override
				public void onInput(String text) {
					// No trimming or empty check is made, so an empty string leaves the label
					// blank.
					owner.stickerLabelText.setText(text);
				}
			};
		sheet.show();
	}

}
