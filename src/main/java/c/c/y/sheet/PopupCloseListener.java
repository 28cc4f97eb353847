/*
 * On click, runs r.w1 and then LoadingPopup.dismiss(), which does nothing before show().
 */
package c.c.y.sheet;

import android.view.View;

import b.b.k.r;

public class PopupCloseListener implements View.OnClickListener
{
	public final LoadingPopup popup;

	public PopupCloseListener(LoadingPopup p)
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
