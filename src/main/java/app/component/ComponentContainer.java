package app.component;

/** Holds the dependencies that registrars build their components from. */
public interface ComponentContainer {
    Object get(Class<?> type);
}
