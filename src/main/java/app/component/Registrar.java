package app.component;

/** Gives the components it registers, built from what the container holds. */
public interface Registrar {
    Object getComponents(ComponentContainer componentContainer);
}
