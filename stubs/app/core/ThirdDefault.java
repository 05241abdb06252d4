package app.core;

// Stand-in: the one default value FixedValues kind 13 gives, under the name it reads.
public final class ThirdDefault {
    public static final ThirdDefault INSTANCE = new ThirdDefault();

    private ThirdDefault() {
    }
}
