package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Stand-in for Phenotype's flag factory (Play services): with no Phenotype service here, each flag reads its default
// value. create and getBoolean make a boolean flag, getLong and getString the others (their arguments in the orders
// FlagProvider hands them); the names made are kept in NAMES, each once. delegate is the factory FlagProvider reads it by.
public final class BooleanFlags {
    public static final BooleanFlags FACTORY = new BooleanFlags();
    public static final BooleanFlags delegate = FACTORY;
    public static final List<String> NAMES = Collections.synchronizedList(new ArrayList<>());

    public Flag create(String name, boolean defaultValue, int version) {
        return make(name, defaultValue);
    }

    public Flag getBoolean(String name, boolean defaultValue, int version) {
        return make(name, defaultValue);
    }

    public Flag getLong(long defaultValue, int version, String name) {
        return make(name, defaultValue);
    }

    public Flag getString(int version, String name, String defaultValue) {
        return make(name, defaultValue);
    }

    private static Flag make(String name, Object defaultValue) {
        synchronized (NAMES) {
            if (!NAMES.contains(name)) {
                NAMES.add(name);
            }
        }
        return new Flag(name, defaultValue);
    }

    /** One named flag. */
    public static final class Flag implements FlagSupplier {
        public final String name;
        public final Object defaultValue;

        public Flag(String name, Object defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }

        @Override
        public Object get() {
            return defaultValue;
        }
    }
}
