package app.core;

/**
 * The wide (landscape) player layout: where each part of the player screen sits, in dp. NowPlayingScreen places the
 * artwork, header, video button and transport row by it, PlayerControls the close, video and cast buttons, the title
 * handle, the seek bar and the transport row.
 */
public final class ThemeColors {
    /** The layout node companion HomeScreenKt touches before it emits a node (Compose's ComposeUiNode.Companion): no bounds. */
    public static final ThemeColors INSTANCE = new ThemeColors(null, null, null, null, null, null, null, null);

    public final Bounds artworkBounds;
    public final Bounds headerBounds;
    public final Bounds closeBounds;
    public final Bounds videoBounds;
    public final Bounds castBounds;
    public final Bounds titleBounds;
    public final Bounds seekBarBounds;
    public final Bounds controlsBounds;

    public ThemeColors(Bounds artworkBounds, Bounds headerBounds, Bounds closeBounds, Bounds videoBounds, Bounds castBounds,
            Bounds titleBounds, Bounds seekBarBounds, Bounds controlsBounds) {
        this.artworkBounds = artworkBounds;
        this.headerBounds = headerBounds;
        this.closeBounds = closeBounds;
        this.videoBounds = videoBounds;
        this.castBounds = castBounds;
        this.titleBounds = titleBounds;
        this.seekBarBounds = seekBarBounds;
        this.controlsBounds = controlsBounds;
    }
}
