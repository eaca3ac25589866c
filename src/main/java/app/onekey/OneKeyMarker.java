/*
 * Member-less interface, used only as a type to implement.
 */
package app.onekey;

public interface OneKeyMarker {
}
