package app.core;

// Stand-in under a raw name holding Compose's referential equality policy (a).
public final class nf6 {
    public static final qv5 a = new qv5();

    private nf6() {
    }
}
