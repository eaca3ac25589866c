/*
 * Declares a final subclass of BaseStub that adds no members.
 */
package app.collect;

public final class ExtendedStub extends BaseStub {
}
