package app.dialog2;

/** The other end of a ConnectionDialog: takes the user's answer or a cancel. */
public interface ConnectionHandle {
    void send(CancellableConnection message);
}
