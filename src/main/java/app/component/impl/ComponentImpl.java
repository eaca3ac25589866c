package app.component.impl;

/** The component that ComponentRegistrar builds. */
public class ComponentImpl {
}
