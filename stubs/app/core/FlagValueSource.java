package app.core;

// Stand-in for the two lookups FlagProvider answers by its type code: a measurement flag's value (Play services'
// flag suppliers) and a Firebase component's service. Its file names it FlagService, elsewhere the name for
// Phenotype's binder interface (FlagService).
public interface FlagValueSource {
    Object getFlagValue();

    Object getService(Class cls);
}
