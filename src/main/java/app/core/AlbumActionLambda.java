package app.core;

/**
 * The options sheet's "Go To Album" row (SectionItems' Explore card makes kind 1): sends the album's page (Album, by
 * the album key it is given) through the screen's navigator.
 */
public final class AlbumActionLambda implements ClickAction {
    public final ChartController navigator;
    public final String albumId;
    public final byte kind;

    public AlbumActionLambda(ChartController navigator, String albumId, byte kind) {
        this.navigator = navigator;
        this.albumId = albumId;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        navigator.dispatchAndReset(new Album(albumId));
        return UnitValue.INSTANCE;
    }
}
