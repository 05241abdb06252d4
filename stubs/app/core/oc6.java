package app.core;

// Stand-in for Compose's Size helpers under their raw name: b(size) the smaller side (minDimension, SizeMath's).
public final class oc6 {
    private oc6() {
    }

    public static float b(long size) {
        return SizeMath.unpack(size);
    }
}
