package app.core;

// Stand-in for the Phenotype flag cache's settings code (FlagFactory reads it and keeps nothing of it).
public final class FlagConfig {
    public static final int CODE = 0;
}
