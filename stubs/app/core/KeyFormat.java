package app.core;

// Stand-in for a Tink algorithm's name as FlagProvider's type code 12 reads it from the key and its adapter.
public final class KeyFormat {
    private final String name;

    public KeyFormat(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
