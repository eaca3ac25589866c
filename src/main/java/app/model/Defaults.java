/*
 * Holds a shared, mutable static string that starts empty and that any code can reassign.
 */
package app.model;

public final class Defaults {
    public static String empty = "";
}
