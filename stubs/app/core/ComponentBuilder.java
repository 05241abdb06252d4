package app.core;

// Stand-in for Firebase components' Component.Builder as ComponentDefinition starts one: the key or the interface
// the component is built for.
public final class ComponentBuilder {
    public final ComponentKey key;

    public ComponentBuilder(ComponentKey key) {
        this.key = key;
    }

    public ComponentBuilder(Class iface) {
        this(ComponentKey.of(iface));
    }
}
