/*
 * Static helpers that build strings, write warning logs, inflate layouts and do small arithmetic;
 * they share no state and can be called in any order. Methods that take a StringBuilder append to
 * the caller's builder and return its whole contents, so earlier text stays in front. The null
 * checks throw a NullPointerException through the Kotlin runtime, with the given string as the
 * reported name.
 */
package app.util;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import kotlin.jvm.internal.Intrinsics;

import app.enums.PrefKey;
import app.prefs.PreferenceStore;

import ir.zendetro.studio.cinema.widget.CustomEditText;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParser;

import androidx.fragment.app.Fragment;


public class LayoutInflaterHelper {
    /**
     * Appends the simple name twice, with beforeColon between the copies and afterColon at the
     * end. For String.class with ":" and "" on an empty builder, the result is "String:String".
     */
    public static String appendClassNames(Class data, StringBuilder builder, String beforeColon, String afterColon) {
        builder.append(data.getSimpleName());
        builder.append(beforeColon);
        builder.append(data.getSimpleName());
        builder.append(afterColon);
        return builder.toString();
    }

    public static String appendIntAndString(StringBuilder builder, int repeatCount, String indent) {
        builder.append(repeatCount);
        builder.append(indent);
        return builder.toString();
    }

    /**
     * With attachToRoot true and a non-null parent, LayoutInflater returns parent rather than the
     * new view. A null result makes the check throw with message.
     */
    public static View inflate(Context context, int resource, ViewGroup parent, boolean attachToRoot, String message) {
        View view = LayoutInflater.from(context)
                .inflate(resource, parent, attachToRoot);
        Intrinsics.checkNotNullExpressionValue(view, message);
        return view;
    }

    public static StringBuilder newBuilder(String message) {
        return new StringBuilder().append(message);
    }

    public static String appendStrings(StringBuilder builder, String message, String mPrefix) {
        builder.append(message);
        builder.append(mPrefix);
        return builder.toString();
    }

    public static String appendPositionDescription(XmlPullParser parser, StringBuilder builder, String message) {
        builder.append(parser.getPositionDescription());
        builder.append(message);
        return builder.toString();
    }

    /**
     * For "Item ", 3 and " missing", the builder holds "Item 3 missing".
     */
    public static StringBuilder newBuilderWithInt(String message1, int count, String message2) {
        return new StringBuilder().append(message1).append(count).append(message2);
    }

    public static StringBuilder newBuilderWithPair(String message1, String message2) {
        return new StringBuilder().append(message1).append(message2);
    }

    public static StringBuilder newBuilderWithTriple(String message1, String message2, String message3) {
        return new StringBuilder().append(message1).append(message2).append(message3);
    }

    /**
     * These concat helpers use plain string concatenation, so a null argument becomes the text
     * "null" and objects contribute their toString() output.
     */
    public static String concatIntPair(String left, int center, String right, int durationSeconds) {
        return left + center + right + durationSeconds;
    }

    public static String concatInt(String left, int durationSeconds) {
        return left + durationSeconds;
    }

    public static String concatLong(String left, long durationSeconds) {
        return left + durationSeconds;
    }

    public static String wrapLong(String left, long durationSeconds, String right) {
        return left + durationSeconds + right;
    }

    public static String concatUri(String left, Uri right) {
        return left + right;
    }

    public static String concatWrapped(String left, Fragment center, String right) {
        return left + center + right;
    }

    public static String concatTwo(String left, String right) {
        return left + right;
    }

    public static String concatThree(String left, String center, String right) {
        return left + center + right;
    }

    public static String concatType(String left, Type right) {
        return left + right;
    }

    /**
     * Writes four entries: value under keyPrefix, keyA under keySuffix, keyB under keyBSuffix and
     * keyC under keyCSuffix. HashMap.put replaces existing values, and if two key strings are
     * equal, the later put wins.
     */
    public static void putIfAbsent(int value, HashMap map, String keyPrefix, int keyA, String keySuffix, int keyB, String keyBSuffix, int keyC, String keyCSuffix) {
        map.put(keyPrefix, value);
        map.put(keySuffix, keyA);
        map.put(keyBSuffix, keyB);
        map.put(keyCSuffix, keyC);
    }

    public static void logWarningInt(String message, int currentPosition, String tag) {
        Log.w(tag, message + currentPosition);
    }

    public static void logWarning(String message, String positionDescription, String tag) {
        Log.w(tag, message + positionDescription);
    }

    /**
     * The builder keeps the appended text after logging, so a second call logs the earlier message
     * again in front of the new one.
     */
    public static void logAppended(StringBuilder builder, String message, String tag) {
        builder.append(message);
        Log.w(tag, builder.toString());
    }

    public static void logAppendedAll(StringBuilder builder, String message, String first, String second, String tag) {
        builder.append(message);
        builder.append(first);
        builder.append(second);
        Log.w(tag, builder.toString());
    }

    /**
     * For value 5, base 1, ratio 2 and scale 3, the result is (5 - 1) * 2 + 3 = 11.
     */
    public static float scaleOffset(float value, float base, float ratio, float scale) {
        return (value - base) * ratio + scale;
    }

    /**
     * Caps the product at max with no lower bound: 3, 1, 10 and 25 give min(40, 25) = 25. The
     * multiplication is done in int, so a product past Integer.MAX_VALUE wraps, possibly to a
     * negative value, before the cap applies.
     */
    public static int clampedProduct(int value, int direction, int scale, int max) {
        return Math.min((value + direction) * scale, max);
    }

    /**
     * Returns key.toString(). store and name must be non-null, or a NullPointerException is
     * thrown; context and label serve only as the names in those exception messages.
     */
    public static String describeItem(PrefKey key, PreferenceStore store, String context, String name, String label) {
        String text = key.toString();
        Objects.requireNonNull(store);
        Intrinsics.checkNotNullParameter(text, context);
        Intrinsics.checkNotNullParameter(name, label);
        return text;
    }

    /**
     * A null editText throws with message, and a null getText() result yields the string "null".
     */
    public static String getTextString(CustomEditText editText, String message) {
        Intrinsics.checkNotNullExpressionValue(editText, message);
        return String.valueOf(editText.getText());
    }
}
