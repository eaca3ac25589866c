/*
 * Final class with no declared fields, methods or behaviour.
 */
package app.api.call;

public final class EmptyMarker {}
