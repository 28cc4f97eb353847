/*
 * Holds one identifier, set in a static block, so callers read it at run time.
 */
package app.ui2;

public final class FileOpenRes {
    public static final int openFileWith;

    static {
        openFileWith = 2130837504;
    }
}
