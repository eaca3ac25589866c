package androidx.camera.camera2.internal;

/**
 * String helper of the app: appends two parts to a
 * builder and returns the text.
 */
public final class StringConcat {
    private StringConcat() {
    }

    public static String build(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
