package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;

// Stand-in for a Phenotype flag holder (Play services): creates its flag set on first use.
public final class FlagHolders {
    public static final FlagHolders INSTANCE = new FlagHolders();

    public final Lazy<FlagValues> delegate = LazyKt.lazy(FlagValues::new);
}
