package app.core;

// Stand-in under a raw name for gRPC's Status as StateChangeListener reads it: e is OK; another carries a
// description.
public final class bl6 {
    public static final bl6 e = new bl6("OK");
    public final String description;

    public bl6(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return description;
    }
}
