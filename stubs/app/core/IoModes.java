package app.core;

// Stand-in for ContentScale.Companion under the name HomeScreenKt reads an artist's artwork scale from: Crop, the round avatar filled.
public final class IoModes {
    public static final IoModes INSTANCE = new IoModes();
    public static final IoMode ROUND = ScaleMode.CROP;

    private IoModes() {
    }
}
