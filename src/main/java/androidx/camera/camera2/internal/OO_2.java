package androidx.camera.camera2.internal;

/**
 * String helper of the app's own, kept in this package by the shrinker: appends two parts to a
 * builder and returns the text.
 */
public final class OO_2 {
    private OO_2() {
    }

    public static String O(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
