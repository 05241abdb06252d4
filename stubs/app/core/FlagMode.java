package app.core;

// Stand-in for how a Phenotype flag cache reads its store; DEFAULT reads it as is.
public final class FlagMode {
    public static final FlagMode DEFAULT = new FlagMode();
}
