/*
 * An empty interface, used only as a type.
 */
package app.event;

public interface Tag {
}
