/*
 * A one-argument function from T to U.
 */
package app.event;

public interface Mapper<T, U> {
    U apply(T input);
}
