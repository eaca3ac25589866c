/*
 * Holds a shared singleton and a log tag taken from the simple class name.
 */
package app.util;

public final class ClassTag {
    public static final ClassTag INSTANCE = new ClassTag();
    public static final String TAG = ClassTag.class.getSimpleName();
}
