package app.component.dep;

/** A dependency that a component is built from. */
public interface Dependency {
}
