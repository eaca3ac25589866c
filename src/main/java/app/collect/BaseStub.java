package app.collect;

/**
 * No fields or methods; ExtendedStub is its only subclass.
 */
public class BaseStub {
}
