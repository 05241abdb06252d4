package app.core;

// Stand-in: the one default value FixedValues kind 11 gives, under the name it reads.
public final class FirstDefault {
    public static final FirstDefault INSTANCE = new FirstDefault();

    private FirstDefault() {
    }
}
