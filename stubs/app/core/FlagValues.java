package app.core;

// Stand-in for a Phenotype flag set (Play services): with no Phenotype service, ENABLED reads its default, false.
public final class FlagValues {
    public static final BooleanFlags.Flag ENABLED = BooleanFlags.FACTORY.create("enabled", false, 0);
}
