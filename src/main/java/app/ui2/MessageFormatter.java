package app.ui2;

/**
 * Small string helpers shared by the binding mapper.
 */
public final class MessageFormatter {
    private MessageFormatter() {}

    /** The message followed by the value, as "Received: " + tag. */
    public static String format(String message, Object value) {
        return message + value;
    }

    /** (a - b) * fraction + c: with b = c, the value fraction of the way from b to a. */
    public static float lerp(float a, float b, float fraction, float c) {
        return (a - b) * fraction + c;
    }
}
