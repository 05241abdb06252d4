package app.core;

// Stand-in: the one default value FixedValues kind 14 gives, under the name it reads.
public final class FourthDefault {
    public static final FourthDefault INSTANCE = new FourthDefault();

    private FourthDefault() {
    }
}
