package storage;

/**
 * A store kept in the preferences file that getStoreName() names.
 */
public abstract class SpStoreBase {
    public abstract String getStoreName();
}
