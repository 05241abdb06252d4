package app.core;

// Stand-in: the one default value FixedValues kind 15 gives, under the name it reads.
public final class FifthDefault {
    public static final FifthDefault INSTANCE = new FifthDefault();

    private FifthDefault() {
    }
}
