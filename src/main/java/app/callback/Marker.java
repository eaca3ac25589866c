/*
 * A method-free interface that types can implement only as a tag.
 */
package app.callback;

public interface Marker {}
