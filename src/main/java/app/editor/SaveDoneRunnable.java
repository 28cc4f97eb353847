package app.editor;

import android.view.View;
import android.widget.Button;

import com.drasazo.thunstudio.R;

import app.resources.StringIds;
import app.ui2.WidgetIdRes;
import c.c.y.sheet.FullPopup;
import c.c.y.sheet.FullPopupCloseListener;
import b.b.k.r;

import java.io.File;

/**
 * Runs after a save. It restores the editor layout and, unless moreToSave is set, turns the loading
 * popup into a success message that only offers Close.
 */
public class SaveDoneRunnable implements Runnable {
	public final ShirtDesignFragment owner;
	public final String savedPath;
	public final boolean moreToSave;

	public SaveDoneRunnable(ShirtDesignFragment owner, String savedPath,boolean moreToSave) {
		this.owner=owner;
		this.savedPath=savedPath;
		this.moreToSave=moreToSave;
	}
	
	@Override
	public void run() {
		// These two steps run whether or not the popup is updated.
		owner.backgroundLayout.setBackgroundResource(R.drawable.transparent);
		owner.reverseLayout.setVisibility(View.VISIBLE);
		r.u1(owner.activity, new File(savedPath));
		// When moreToSave is true the popup is left as it is.
		if (!moreToSave) {
			FullPopup popup = owner.savingPopup;
			String message = owner.getString(R.string.savedImageSuccessfully);
			popup.spinner.clearAnimation();
			popup.spinner.setVisibility(View.GONE);
			if (popup.messageView.getVisibility() == View.GONE) {
				popup.messageView.setVisibility(View.VISIBLE);
			}
			popup.messageView.setText(message);
			if (popup.progressBar.getVisibility() == View.VISIBLE) {
				popup.progressBar.setVisibility(View.GONE);
			}
			// The action row is found by id on each run and shown if hidden. Inside it the action
			// button is hidden, leaving only Close.
			if (popup.dialog.findViewById(WidgetIdRes.layoutAction).getVisibility() == View.GONE) {
				popup.dialog.findViewById(WidgetIdRes.layoutAction).setVisibility(View.VISIBLE);
			}
			Button actionButton = popup.actionButton;
			// actionButton can be null, so it is checked before its visibility is read.
			if (actionButton != null && actionButton.getVisibility() == View.VISIBLE) {
				popup.actionButton.setVisibility(View.GONE);
			}
			popup.closeButton.setText(popup.activity.getString(StringIds.close));
			popup.closeButton.setOnClickListener(new FullPopupCloseListener(popup));
		}
	}

}
