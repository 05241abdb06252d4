package app.core;

// Stand-in for Phenotype's flag supplier: the current value of a flag.
public interface FlagSupplier {
    Object get();
}
