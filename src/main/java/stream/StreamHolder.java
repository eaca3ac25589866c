package stream;

/**
 * A stream whose events go out through its dispatcher.
 */
public final class StreamHolder {
    public interface Dispatcher {
        void dispatch(Object event);
    }

    public final Dispatcher dispatcher;

    public StreamHolder(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
