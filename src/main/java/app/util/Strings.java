/*
 * Static helpers that build strings by concatenation or StringBuilder appends, plus a few that
 * forward to other code. One sends an error to d_2.y1 and returns a RemoteException, one reads a
 * binder from a Parcel, two pass arguments to d_2.i0 before putting a map entry, and one sums
 * three ints and rotates the result. None keep state, and the methods that take a StringBuilder
 * append to it and return its whole contents.
 */
package app.util;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.Item;

import c.d.b.a.b.l.d_2;
import c.d.b.a.e.a.i42;
import c.d.b.a.e.a.vh1;

import java.util.LinkedHashMap;
import java.util.List;

import org.apache.http.impl.auth.NTLMEngineImpl;
import org.xmlpull.v1.XmlPullParser;

public class Strings {
    public static StringBuilder buildStringBuilder(int capacity, String first, String second, String third, String fourth) {
        return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth);
    }

    public static String concatInt(String text, int value) {
        return text + value;
    }

    /**
     * The message and cause go only to d_2.y1; the RemoteException carries neither, and it is
     * returned, not thrown.
     */
    public static RemoteException remoteError(String message, Throwable throwable) {
        d_2.y1(message, throwable);
        return new RemoteException();
    }

    public static int rotateSum(int first, int second, int third, int shift) {
        // The int sum wraps on overflow before the rotation: for example, Integer.MAX_VALUE + 1 +
        // 0 becomes Integer.MIN_VALUE.
        int sum = first + second + third;
        return NTLMEngineImpl.rotintlft(sum, shift);
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder().append(text);
    }

    public static String formatIntStringInt(int capacity, String text, int value) {
        return new StringBuilder(capacity).append(text).append(value).toString();
    }

    /**
     * Returns the builder unfinished so callers can keep appending.
     */
    public static StringBuilder borderDrawableBuilder(String prefix, int value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    public static void addItem(String title, int imageRes, List list) {
        list.add(new Item(title, imageRes));
    }

    public static String formatMixed(int capacity, String first, int firstValue, String second, int secondValue) {
        return new StringBuilder(capacity).append(first).append(firstValue).append(second).append(secondValue).toString();
    }

    /**
     * Both d_2.i0 calls run before the put, and the entry stored is mapKey to mapValue, not the
     * pair passed to d_2.i0.
     */
    public static void putCheckedEntry(String key, String keyName, i42 checked, String checkedName, LinkedHashMap linkedHashMap, String mapKey, i42 mapValue) {
        d_2.i0(key, keyName);
        d_2.i0(checked, checkedName);
        linkedHashMap.put(mapKey, mapValue);
    }

    /**
     * The parcel is recycled right after the binder is read, so callers must not use it again.
     */
    public static c.d.b.a.c.a_2 readBinder(Parcel parcel) {
        c.d.b.a.c.a_2 result = c.d.b.a.c.a_2.a_3.g1(parcel.readStrongBinder());
        parcel.recycle();
        return result;
    }

    public static int lengthOffset(String text, int offset) {
        // String.valueOf turns null into "null", so a null text counts as length 4, and "abc" with
        // offset 2 gives 5.
        return String.valueOf(text).length() + offset;
    }

    /**
     * capacity only sizes the builder's initial buffer, and longer results still grow it.
     */
    public static String formatTwoStrings(int capacity, String first, String second) {
        return new StringBuilder(capacity).append(first).append(second).toString();
    }

    public static String concatWithFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String formatThreeStrings(int capacity, String first, String second, String third) {
        return new StringBuilder(capacity).append(first).append(second).append(third).toString();
    }

    public static String concatPair(String first, String second) {
        return first + second;
    }

    /**
     * Appends to the caller's builder and returns its whole contents, including anything already
     * in it.
     */
    public static String appendIntAndString(StringBuilder sb, int value, String text) {
        sb.append(value);
        sb.append(text);
        return sb.toString();
    }

    public static String concatTriple(String first, String second, String third) {
        return first + second + third;
    }

    public static String appendPair(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    public static void putCheckedPair(vh1 checkedKey, String keyName, i42 checkedValue, String valueName, LinkedHashMap linkedHashMap, vh1 key, i42 value) {
        d_2.i0(checkedKey, keyName);
        d_2.i0(checkedValue, valueName);
        linkedHashMap.put(key, value);
    }

    public static String appendPositionDescription(XmlPullParser xmlPullParser, StringBuilder sb, String text) {
        sb.append(xmlPullParser.getPositionDescription());
        sb.append(text);
        return sb.toString();
    }

    public static String appendViewText(RecyclerView recyclerView, StringBuilder sb) {
        sb.append(recyclerView.toString());
        return sb.toString();
    }
}
