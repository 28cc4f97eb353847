/*
 * On click, runs r.w1 and dismisses the popup's dialog; nothing is dismissed before show() has
 * created one.
 */
package c.c.y.sheet;

import android.view.View;

import b.b.k.r;

public class FullPopupCancelListener implements View.OnClickListener
{
	public final FullPopup popup;

	public FullPopupCancelListener(FullPopup p)
	{
		popup = p;
	}

	@Override
	public void onClick(View p1)
	{
		r.w1(p1);
		if (popup.dialog != null)
		{
			popup.dialog.dismiss();
		}
	}
}
