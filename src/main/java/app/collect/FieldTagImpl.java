/*
 * Keeps an int tag fixed at construction and returns it from tag().
 */
package app.collect;

public final class FieldTagImpl implements FieldTag {
    public final int tag;

    public FieldTagImpl(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return this.tag;
    }
}
