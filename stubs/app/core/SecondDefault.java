package app.core;

// Stand-in: the one default value FixedValues kind 12 gives, under the name it reads.
public final class SecondDefault {
    public static final SecondDefault INSTANCE = new SecondDefault();

    private SecondDefault() {
    }
}
