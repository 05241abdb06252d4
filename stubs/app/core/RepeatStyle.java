package app.core;

// Stand-in: Compose's RepeatMode values (AnimRepeatMode) under the name the now-playing screen reads.
public final class RepeatStyle {
    private RepeatStyle() {
    }

    public static final AnimRepeatMode Reverse = AnimRepeatMode.Reverse;
}
