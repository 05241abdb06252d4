package app.core;

/**
 * The artwork card's pages: each page's artwork (a placeholder: the track's artwork address is kept, no image
 * is drawn) described as the track's artwork, in the card's style; the shown (active) card is marked.
 */
public final class TiltContent implements ComposeFunction {
    public final HistoryList pages;
    public final boolean active;
    public final PlaybackMode mode;

    public TiltContent(HistoryList pages, boolean active, PlaybackMode mode) {
        this.pages = pages;
        this.active = active;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        ComposerImpl c = (ComposerImpl) composer;
        for (Object item : pages) {
            Track4 page = (Track4) item;
            c.startMovableGroup(-1901, page.track.trackId);
            Text.emit(c, Sizes.FillMaxSize.then(new Modifier2.Layout("artwork", page.track.artwork.urlForSize(1080), mode, active,
                    page.leaving, page.entering)).then(new Modifier2.Description(page.track.title + " artwork")));
            c.endGroup(false);
        }
        return UnitValue.INSTANCE;
    }
}
