/*
 * Holds a single shared integer default of zero.
 */
package app.util;

public final class Constants {
    public static final int DEFAULT_VALUE = 0;
}
