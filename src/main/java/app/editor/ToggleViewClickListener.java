package app.editor;

import android.view.View;

import b.b.k.r;

public class ToggleViewClickListener implements View.OnClickListener {
	public final ShirtDesignFragment owner;

	public ToggleViewClickListener(ShirtDesignFragment owner) {
		this.owner=owner;
	}
	
	@Override
	public void onClick(View p1) {
		// The counter is advanced before the parity test, so the test reads the new value and each
		// tap flips the side.
		ShirtDesignFragment.countSideSwitch(owner);
		r.w1(p1);
		// an odd counter means the back side is shown
		if (owner.sideSwitchCount % 2 != 0) {
			owner.isBackSide = true;
			owner.paintViewFront.setVisibility(View.GONE);
			owner.frontLayout.setVisibility(View.GONE);
			owner.paintViewBack.setVisibility(View.VISIBLE);
			owner.backLayout.setVisibility(View.VISIBLE);
			// The shirt picture is looked up by selectedColorIndex, so backOptions and frontOptions both need
			// an entry at that index.
			owner.tshirtImage.setImageBitmap(r.r(owner.activity, owner.backOptions.get(owner.selectedColorIndex).imageRes, r.v0(owner.activity)));
			// Menus are closed only when switching to the back. Returning to the front leaves them
			// as they were.
			ShirtDesignFragment.showImageMenu(owner, false);
			ShirtDesignFragment.showTextMenu(owner, false);
			ShirtDesignFragment.showStickerMenu(owner, false);
		} else {
			owner.isBackSide = false;
			owner.paintViewFront.setVisibility(View.VISIBLE);
			owner.frontLayout.setVisibility(View.VISIBLE);
			owner.paintViewBack.setVisibility(View.GONE);
			owner.backLayout.setVisibility(View.GONE);
			owner.tshirtImage.setImageBitmap(r.r(owner.activity, owner.frontOptions.get(owner.selectedColorIndex).imageRes, r.v0(owner.activity)));
		}
	}
	
}
