package app.core;

// Stand-in for Compose's slot-table Anchor under an obfuscated name: the group it marks (its location).
public final class lf2 {
    public int location;

    public lf2(int location) {
        this.location = location;
    }
}
