package app.core;

// Stand-in for Compose's DialogProperties as the video player makes them: the default flags (mask) and whether the
// dialog takes the platform's default width and fits the system windows.
public final class DialogOptions {
    public final int mask;
    public final boolean usePlatformDefaultWidth;
    public final boolean decorFitsSystemWindows;

    public DialogOptions(int mask, boolean usePlatformDefaultWidth, boolean decorFitsSystemWindows) {
        this.mask = mask;
        this.usePlatformDefaultWidth = usePlatformDefaultWidth;
        this.decorFitsSystemWindows = decorFitsSystemWindows;
    }
}
