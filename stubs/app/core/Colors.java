package app.core;

// Stand-in for androidx.compose.ui.graphics.Color(argb: Long) under the name the player files call.
public final class Colors {
    private Colors() {
    }

    public static long argb(long argb) {
        return ColorValue.fromArgb(argb);
    }
}
