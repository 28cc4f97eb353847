/*
 * Checks sheet behaviour from a started MainActivity: the text-input sheet's OK gating and
 * prefill, rows not duplicating when a sheet is shown twice, the exit popup's don't-show box, and
 * the colour sheet's Default, OK and cancel results. Some sheets are reached through the app's own
 * controls; others are built directly, given their public fields, then shown.
 */
package c.c.y.sheet;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import app.editor.ShirtDesignFragment;
import b.b.k.r;

import com.drasazo.thunstudio.MainActivity;
import com.drasazo.thunstudio.R;
import com.larswerkman.holocolorpicker.ColorPicker;

import sdk.core.media.ui.sheet.ActionSheet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SheetRulesTest {

    /**
     * Grants both storage permissions before building the activity, as StickerJobsTest.open does,
     * but stops at the main screen.
     */
    MainActivity start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void textInputKeepsOkDisabledWhileEmpty() {
        MainActivity a = start();
        a.findViewById(R.id.layoutDesign).performClick();
        ShadowLooper.idleMainLooper();
        ShirtDesignFragment f = (ShirtDesignFragment) a.getSupportFragmentManager()
                .findFragmentByTag(ShirtDesignFragment.class.getSimpleName());
        f.dialog.findViewById(R.id.layoutText).performClick();
        // Rows: title, input, OK, Cancel.
        ViewGroup rows = ActionSheetInput.dialog.findViewById(R.id.llAction);
        EditText field = ActionSheetInput.dialog.findViewById(R.id.et);
        // OK is child 2, after title and input; the sheet is reached through the static
        // ActionSheetInput.dialog field rather than ShadowDialog.
        View ok = rows.getChildAt(2);
        assertFalse(ok.isEnabled());
        field.setText("Hi");
        assertTrue(ok.isEnabled());
        field.setText("");
        // OK follows the field on every change: enabled for "Hi", disabled again once cleared.
        assertFalse(ok.isEnabled());
        field.setText("Hi");
        int labels = f.frontLayout.getChildCount();
        ok.performClick();
        assertFalse(ActionSheetInput.dialog.isShowing());
        // Confirming closes the sheet and adds one label to the front layout.
        assertEquals(labels + 1, f.frontLayout.getChildCount());

        // prefilled text longer than the field's filter is cut, and the caret goes to its end
        ActionSheetInput sheet = new ActionSheetInput(a);
        // filters and initialText are set before show(); the five-letter "Hello" passes the
        // three-character filter as "Hel", with the caret at 3.
        sheet.filters = new InputFilter[] {new InputFilter.LengthFilter(3)};
        sheet.initialText = "Hello";
        sheet.show();
        assertEquals("Hel", sheet.inputField.getText().toString());
        assertEquals(3, sheet.inputField.getSelectionEnd());
    }

    @Test
    public void sheetsShownAgainOpenWithOneSetOfRows() {
        MainActivity a = start();
        SeekBarSheet slider = new SeekBarSheet(a);
        slider.addTitle("Size");
        slider.show();
        slider.dialog.dismiss();
        slider.show();
        // A second show after dismiss must not add a second set of rows: the slider sheet keeps
        // four, and an ActionSheet with no items keeps one child.
        assertTrue(slider.dialog.isShowing());
        // Rows: title, slider, OK, Cancel.
        assertEquals(4, slider.container.getChildCount());

        ActionSheet grid = new ActionSheet(a);
        grid.show();
        grid.dialog.dismiss();
        grid.show();
        assertTrue(grid.dialog.isShowing());
        assertEquals(1, grid.actionLayout.getChildCount());
    }

    @Test
    public void exitPopupDontShowBoxTurnsConfirmExitOff() {
        MainActivity a = start();
        FullPopup plain = new FullPopup(a);
        plain.show();
        // A FullPopup built directly hides its don't-show box; the popup opened by the back press
        // shows it while P0 is true.
        assertEquals(View.GONE, plain.dontShowBox.getVisibility());
        plain.dialog.dismiss();

        assertTrue(r.P0(a));
        a.onBackPressed();
        Dialog popup = ShadowDialog.getLatestDialog();
        CheckBox box = popup.findViewById(R.id.cbDontShow);
        assertEquals(View.VISIBLE, box.getVisibility());
        assertEquals(a.getString(R.string.dontShowThisAgain), box.getText().toString());
        box.performClick();
        // Ticking the box turns P0 off at once; closing the popup leaves the activity running, and
        // the next back press finishes it without asking.
        assertFalse(r.P0(a));
        popup.findViewById(R.id.btClose).performClick();
        assertFalse(popup.isShowing());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void appColourSheetOffersDefaultAndCancelKeepsColour() {
        MainActivity a = start();
        final int[] got = {0, 0};
        ColorPickerSheet.ColorCallback callback = new ColorPickerSheet.ColorCallback() {
            public void onConfirm(int color) { got[0] = color; }
            public void onCancel(int color) { got[1] = color; }
        };
        ColorPickerSheet sheet = new ColorPickerSheet(a);
        sheet.valueOnly = true;
        sheet.callback = callback;
        sheet.show();
        // Rows: picker, OK, Default, Cancel.
        ColorPicker picker = sheet.dialog.findViewById(R.id.colorPicker);
        // valueOnly hides the rlSVBar row.
        assertEquals(View.GONE, sheet.dialog.findViewById(R.id.rlSVBar).getVisibility());
        picker.setColor(0xff00ff00);
        // Default (child 2) resets the picker to r.T(a), replacing the green just set; OK (child
        // 1) then passes that colour to onConfirm and closes the sheet.
        sheet.buttonContainer.getChildAt(2).performClick();
        assertEquals(r.T(a), picker.getColor());
        sheet.buttonContainer.getChildAt(1).performClick();
        assertEquals(r.T(a), got[0]);
        assertFalse(sheet.dialog.isShowing());

        sheet = new ColorPickerSheet(a);
        sheet.valueOnly = true;
        sheet.callback = callback;
        sheet.show();
        // A fresh sheet is needed because the first was dismissed; tapping rlParent cancels it,
        // and onCancel receives r.S(a).
        sheet.contentView.findViewById(R.id.rlParent).performClick();
        assertEquals(r.S(a), got[1]);
    }
}
