package app.core;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

// Stand-in for Phenotype's flag registry loader (Play services): loads the registry once; with no Phenotype service it holds no overrides.
public final class FlagRegistry {
    public static final Supplier<FlagRegistry> LOADER = Suppliers.memoize(FlagRegistry::new);
}
