/*
 * Empty final class that declares no members and holds no state.
 */
package app.api.call;

public final class ApiConstants {
}
