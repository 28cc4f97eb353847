/*
 * Shows a text-input sheet pinned to the top of the screen. The constructor inflates the outer
 * layout once. Callers then set the public fields and may call addTitle. show() appends the input
 * field, a confirm row and a cancel row to container and opens a new dialog around rootView. Typed
 * text flows from the EditText through a TextWatcher into setConfirmEnabled, and a confirm tap
 * hands it to inputCallback. Every way of closing goes through the static dialog field, whose
 * dismiss listener forwards to dismissListener.
 */
package c.c.y.sheet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.b.k.r;

import app.ui2.ColorRes;
import app.ui2.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.StyleIds;
import app.ui2.WidgetIdRes;

public class ActionSheetInput
{
	public Activity activity;
	public View rootView;
	public LinearLayout container;
	/**
	 * Static, so all instances share one dialog: each show() overwrites it, and every click
	 * handler dismisses whichever dialog was stored last.
	 */
	public static Dialog dialog;

	public String 
			hint="",
			confirmLabel="",
			initialText="";

	public EditText inputField;

	public ViewGroup confirmButton;
	public TextView confirmText;
	public InputCallback inputCallback;
	public DismissListener dismissListener;

	/**
	 * watchInput keeps confirm disabled while the field is empty; numericInput wins over
	 * passwordInput when both are set.
	 */
	public boolean 
			watchInput=true,
			numericInput=false,
			passwordInput=false;

	public int maxLines=5;

	public InputFilter[] filters=null;
	
	public boolean selectAllOnShow=false;

	public ActionSheetInput(Activity a)
	{
		activity = a;

		rootView = LayoutInflater.from(a).inflate(LayoutIds.action_sheet_parent_top, null);
		container = (LinearLayout)rootView.findViewById(WidgetIdRes.llAction);
		r.y1(activity, container);
		// A tap on the outer layout runs r.H0 with the input field and then dismisses the shared
		// dialog.
		rootView.findViewById(WidgetIdRes.rlParent).setOnClickListener(new View.OnClickListener(){//dismiss view
				@Override
				public void onClick(View p)
				{
					r.H0(activity, inputField);
					dialog.dismiss();
				}
			});
	}

	/**
	 * Call this after setting the fields and after any addTitle calls, since each row is appended
	 * to container in call order and the fields are read only here.
	 */
	public void show()
	{	

		int layoutId = LayoutIds.action_sheet_child_input;
		ViewGroup child = (ViewGroup)LayoutInflater.from(activity).inflate(layoutId, null);

		inputField = (EditText)child.findViewById(WidgetIdRes.et);
		inputField.setHint(hint);
		if (filters != null)
			inputField.setFilters(filters);
		if (numericInput)
			inputField.setInputType(InputType.TYPE_CLASS_PHONE);
		else if (passwordInput)
			inputField.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
		inputField.setMaxLines(maxLines);
		// With maxLines 1 the field is also switched to single-line mode.
		if (maxLines == 1)
			inputField.setSingleLine();
		inputField.setBackgroundResource(r.S0(activity) ? DrawableIds.bg_edittext : DrawableIds.bg_edittext_dark);
		inputField.setTextColor(r.Y(activity, r.S0(activity) ? ColorRes.text : ColorRes.white));
		inputField.setHintTextColor(activity.getResources().getColor(r.S0(activity) ? ColorRes.gray : ColorRes.grayDark));

		container.addView(child);

		int buttonLayoutId = LayoutIds.action_sheet_child_button;
		confirmButton = (ViewGroup)LayoutInflater.from(activity).inflate(buttonLayoutId, null);
		confirmText = (TextView)confirmButton.findViewById(WidgetIdRes.tv);
		r.Q1(activity, confirmText);

		r.A1(activity, confirmButton.findViewById(WidgetIdRes.viewLine));

		// Falls back to the ok string when r.U0 is true for confirmLabel; setConfirmEnabled(true)
		// repeats this same choice.
		confirmText.setText(r.U0(confirmLabel) ?activity.getString(StringIds.ok) :confirmLabel);

		container.addView(confirmButton);

		// Starts disabled; the setText further down then re-runs the check through the watcher.
		// Without watchInput the button stays enabled, so an empty string can reach inputCallback.
		if (watchInput)
			setConfirmEnabled(false);

		confirmButton.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View p)
				{
					r.w1(p);
					r.H0(activity, inputField);
					// inputCallback runs before dismiss, so it receives the text before
					// dismissListener fires.
					if (inputCallback != null)
						inputCallback.onInput(inputField.getText().toString());
					dialog.dismiss();
				}
			});

		ViewGroup cancel = (ViewGroup)LayoutInflater.from(activity).inflate(LayoutIds.action_sheet_child_button, null);
		TextView cancelText = (TextView)cancel.findViewById(WidgetIdRes.tv);
		r.Q1(activity, cancelText);

		View l1 = cancel.findViewById(WidgetIdRes.viewLine);
		r.A1(activity, l1);

		cancelText.setText(activity.getString(StringIds.cancel));
		cancel.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View p)
				{
					r.w1(p);
					r.H0(activity, inputField);
					dialog.dismiss();
				}
			});

		container.addView(cancel);

		if (watchInput)
		{
			TextWatcher watcher = new TextWatcher(){

				@Override
				public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4)
				{
				}

				@Override
				public void onTextChanged(CharSequence p1, int p2, int p3, int p4)
				{
					// Re-evaluated on every edit: typing "a" into an empty field enables confirm,
					// and deleting it disables confirm again.
					setConfirmEnabled(!r.U0(inputField.getText().toString()));
				}

				@Override
				public void afterTextChanged(Editable p1)
				{
				}
			};
			inputField.addTextChangedListener(watcher);
		}

		// Keep this after the watcher is added: setText fires onTextChanged, which sets the
		// confirm state for prefilled text.
		inputField.setText(initialText);
		// Puts the caret at the end of what the filters kept; for example, "abc" puts it at 3.
		inputField.setSelection(inputField.length());
		if (selectAllOnShow)
			inputField.selectAll();

		DisplayMetrics dm = new DisplayMetrics();
		Rect rect = new Rect();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

		// A fresh dialog is built on each show() call and stored in the shared static field.
		dialog = r.q0(activity, StyleIds.dialogAnimSlideDownUp);
		dialog.setContentView(rootView);

		dialog.getWindow().setGravity(Gravity.TOP);
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

		// Fires for confirm, cancel, the outer tap and any other dismissal of this dialog.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener(){
				@Override
				public void onDismiss(DialogInterface p1)
				{
					if (dismissListener != null)
						dismissListener.onDismiss();
				}
			});

		// Focus and showSoftInput come after show(), once the field is attached to a visible
		// window; the soft input mode set above asks for the keyboard as well.
		dialog.show();
		inputField.requestFocus();
		InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(inputField, 0);
	}

	/**
	 * Enabling restores the label text and the normal color; disabling changes only the color and
	 * enabled state and leaves the text as it was. Needs confirmText and confirmButton, which
	 * exist only after show() has built them.
	 */
	public void setConfirmEnabled(boolean bool)
	{
		if (bool)
		{
			confirmText.setText(r.U0(confirmLabel) ?activity.getString(StringIds.ok) :confirmLabel);
			confirmText.setTextColor(r.S0(activity) ?activity.getResources().getColor(ColorRes.text): activity.getResources().getColor(ColorRes.white));
			confirmButton.setEnabled(true);
		}
		else
		{
			confirmText.setTextColor(r.S0(activity) ? activity.getResources().getColor(ColorRes.gray): activity.getResources().getColor(ColorRes.grayDark));
			confirmButton.setEnabled(false);
		}
	}

	/**
	 * Appends a title row to container; call it before show() so the title sits above the input
	 * field.
	 */
	public void addTitle(String title)
	{
		int layoutId = LayoutIds.action_sheet_child_title;
		ViewGroup v = (ViewGroup)LayoutInflater.from(activity).inflate(layoutId, null);
		TextView tv = (TextView)v.findViewById(WidgetIdRes.tv);
		tv.setText(title);
		r.Q1(activity, tv);

		View l = v.findViewById(WidgetIdRes.viewLine);
		r.A1(activity, l);

		container.addView(v);
	}

	public interface DismissListener
	{
		public void onDismiss();
	}

	public interface InputCallback
	{
		public void onInput(String input);
	}
}
