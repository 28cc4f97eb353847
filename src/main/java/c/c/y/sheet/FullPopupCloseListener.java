/*
 * On click, runs r.w1 and dismisses the popup's dialog if its show() has already created one.
 */
package c.c.y.sheet;

import android.view.View;

import b.b.k.r;

public class FullPopupCloseListener implements View.OnClickListener
{
	public final FullPopup popup;

	public FullPopupCloseListener(FullPopup p)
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
