// Stand-in for an obfuscated Play-services binder interface (not served); app.util.Strings reads
// one from a parcel through a_3.g1, which gives the binder itself when it implements a_2.
package c.d.b.a.c;

import android.os.IBinder;

public interface a_2 {
    class a_3 {
        public static a_2 g1(IBinder binder) {
            return binder instanceof a_2 ? (a_2) binder : null;
        }
    }
}
