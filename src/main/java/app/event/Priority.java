/*
 * Event priority levels; the declaration order, not the name, sets each constant's ordinal.
 */
package app.event;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
