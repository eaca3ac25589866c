package androidx.camera.camera2.internal;

/**
 * String helper of the app's own, kept in this package by the shrinker: appends two parts to a
 * builder and returns the text.
 */
public final class StringConcat {
    private StringConcat() {
    }

    public static String build(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
