package common;

import android.content.Context;
import android.widget.CompoundButton;

import b.b.k.r;

/**
 * The full popup's "don't show this again" check box on the exit question: checked turns the
 * confirmExit preference off, so the next back press leaves without asking; unchecked turns it
 * back on.
 */
public class DontShowAgainListener implements CompoundButton.OnCheckedChangeListener {
    public final Context context;

    public DontShowAgainListener(Context context) {
        this.context = context;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        r.D1(context, "confirmExit", !checked);
    }
}
