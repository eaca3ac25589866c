package storage;

/**
 * The encoded android id and oaid, computed once and sent with every event.
 */
public final class CodeCache {
    public static String aCode;
    public static String oCode;
}
