/*
 * Receives a PayloadEvent; the method does not use the type parameter T.
 */
package app.event;

public interface EventConsumer<T> {
    void accept(PayloadEvent event);
}
