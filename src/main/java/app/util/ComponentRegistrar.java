/*
 * Registrar singleton that returns a newly created component instance each time components are
 * requested from a container.
 */
package app.util;

import app.component.ComponentContainer;
import app.component.Registrar;

import app.component.dep.Dependency;

import app.component.impl.ComponentImpl;

public final class ComponentRegistrar implements Registrar {
    public static final ComponentRegistrar INSTANCE = new ComponentRegistrar();
    public static final int[] themeIds = new int[]{2131035038, 2131035039, 2131035040, 2131035041, 2131035042, 2131035043, 2131035044};

    @Override
    public Object getComponents(ComponentContainer componentContainer) {
        // The dependency is looked up before the component is created, but the value returned by
        // the lookup is not used.
        componentContainer.get(Dependency.class);
        return new ComponentImpl();
    }
}
