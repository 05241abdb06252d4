package app.core;

// Stand-in for androidx.compose.ui.graphics.TileMode's names: 0 Clamp, 1 Repeated, 2 Mirror, 3 Decal.
public final class TileModes {
    private TileModes() {
    }

    public static String describe(int mode) {
        switch (mode) {
            case 0:
                return "Clamp";
            case 1:
                return "Repeated";
            case 2:
                return "Mirror";
            case 3:
                return "Decal";
            default:
                return "Unknown";
        }
    }
}
