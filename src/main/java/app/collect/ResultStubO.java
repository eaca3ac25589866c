/*
 * Declares an empty final class with no members of its own.
 */
package app.collect;

public final class ResultStubO {
}
