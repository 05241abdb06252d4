package app.core;

import java.util.Objects;

/** The key a component dependency is registered under: its type, with the qualifier it carries. */
public final class ComponentKey {
    public final Class<?> qualifier;
    public final Class<?> type;

    /** The qualifier of a key registered under its type alone. */
    public @interface Unqualified {
    }

    public static ComponentKey of(Class<?> type) {
        return new ComponentKey(Unqualified.class, type);
    }

    public ComponentKey(Class<?> qualifier, Class<?> type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ComponentKey)) {
            return false;
        }
        ComponentKey other = (ComponentKey) o;
        return type.equals(other.type) && qualifier.equals(other.qualifier);
    }

    @Override
    public int hashCode() {
        return Objects.hash(qualifier, type);
    }

    @Override
    public String toString() {
        return "@" + qualifier.getName() + " " + type.getName();
    }
}
