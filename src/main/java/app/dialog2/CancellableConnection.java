package app.dialog2;

/** What a ConnectionDialog sends over its ConnectionHandle: a confirm with the answer, or a cancel. */
public abstract class CancellableConnection {

    public static final class Confirm extends CancellableConnection {
        public final int value;
        public final boolean generic;

        public Confirm(int value, boolean generic) {
            this.value = value;
            this.generic = generic;
        }
    }

    public static final class Cancel extends CancellableConnection {
    }
}
