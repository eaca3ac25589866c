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
}
