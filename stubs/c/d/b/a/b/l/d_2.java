// Stand-in for an obfuscated Play-services helper class (not served); only app.util.Strings'
// unused helpers call it. i0 is its null check, y1 its error log.
package c.d.b.a.b.l;

import android.util.Log;

public final class d_2 {
    public static void i0(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    public static void y1(String message, Throwable throwable) {
        Log.e("d_2", message, throwable);
    }
}
