/*
 * Declares an empty interface with no methods, used only as a type.
 */
package subscribe.ui;

public interface SubscribeMarker {
}
