package app.core;

// Stand-in for Phenotype's boolean flag factory (Play services): with no Phenotype service here, each flag reads its default value.
public final class BooleanFlags {
    public static final BooleanFlags FACTORY = new BooleanFlags();

    public Flag create(String name, boolean defaultValue, int version) {
        return new Flag(name, defaultValue);
    }

    /** One named flag. */
    public static final class Flag implements FlagSupplier {
        public final String name;
        public final boolean defaultValue;

        public Flag(String name, boolean defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }

        @Override
        public Object get() {
            return defaultValue;
        }
    }
}
