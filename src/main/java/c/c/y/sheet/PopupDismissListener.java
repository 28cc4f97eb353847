/*
 * A click runs r.w1 on the view and then closes the given LoadingPopup through its dismiss().
 */
package c.c.y.sheet;

import android.view.View;

import b.b.k.r;

public class PopupDismissListener implements View.OnClickListener
{
	public final LoadingPopup popup;

	public PopupDismissListener(LoadingPopup p)
	{
		popup = p;
	}

	@Override
	public void onClick(View p1)
	{
		r.w1(p1);
		popup.dismiss();
	}
}
