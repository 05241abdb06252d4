package app.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/***
 * A component container. Holds the component {@link #dependencies} and how to instantiate it as a component
 * {@link Transformer}.
 */
public final class ComponentDefinition {

    public final String name;
    public final Transformer factory;


    public final Set interfaces;
    public final Set dependencies;
    public final Set exports;
    public final boolean primary;
    public final byte type;

    /**
     * The sets are wrapped, not copied. Callers that keep mutating them will see the changes here.
     * type is cast to byte, and any nonzero primary counts as true.
     */
    public ComponentDefinition(String name, Set interfaces,
                               Set dependencies,
                               int type, int primary, Transformer factory, Set exports) {
        this.name = name;
        this.interfaces = Collections.unmodifiableSet(interfaces);
        this.dependencies = Collections.unmodifiableSet(dependencies);
        this.type = (byte) type;
        this.primary = primary != 0;
        this.factory = factory;
        this.exports = Collections.unmodifiableSet(exports);
    }

    /**
     * Create from an existing {@link ComponentKey}.
     */
    public static ComponentBuilder builderOf(ComponentKey key) {

        return new ComponentBuilder(key);
    }

    /**
     * Create from an interface class.
     */
    public static ComponentBuilder builderFor(Class iface) {

        return new ComponentBuilder(iface);
    }

    /***
     * Turns an instance into a pre-initialized {@link ComponentDefinition}.
     *
     * @param impl The instance that should be exposed as a service or component
     */
    public static ComponentDefinition createComponent(Object impl, Class cls, Class... ifaces) {
        // The class itself is always a key. Each extra interface is added after a null check, and
        // the set drops duplicates.
        Set keys = new HashSet();
        Set deps = new HashSet();
        Set exports = new HashSet();
        keys.add(ComponentKey.of(cls));
        for (Class iface2 : ifaces) {
            CounterUtils.checkNotNull(iface2, "Null interface");
            keys.add(ComponentKey.of(iface2));
        }
        BoundValueProvider transformer = new BoundValueProvider(impl, (byte) 1);
        // Fresh copies are passed, so later changes to these locals cannot show through. The
        // result has no name, no dependencies, type 0 and is not primary.
        return new ComponentDefinition(null, new HashSet(keys), new HashSet(deps), 0, 0, transformer, exports);
    }

    @Override
    public final String toString() {
        return "Component<" + Arrays.toString(this.interfaces.toArray()) + ">{" + this.type + ", type=" + (this.primary ? 1 : 0) + ", deps=" + Arrays.toString(this.dependencies.toArray()) + "}";
    }
}
