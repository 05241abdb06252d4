package app.core;

import java.util.Objects;

/**
 * DispatchLambda4's kind 12, moved here while DispatchLambda4 is left out: the options sheet's "Go To <artist>" row
 * sends the artist's page (MediaRef, the artist destination under the name the build gives it; the file named it
 * ArtistLoaded, with the artist's id as value) through the screen's navigator.
 */
public final class ArtistOpenAction implements ClickAction {
    public final ChartController navigator;
    public final Artist artist;

    public ArtistOpenAction(ChartController navigator, Artist artist) {
        this.navigator = navigator;
        this.artist = artist;
    }

    @Override
    public Object invoke() {
        // This throws NullPointerException when the artist has no id.
        navigator.dispatchAndReset(new MediaRef(Objects.requireNonNull(artist.id)));
        return UnitValue.INSTANCE;
    }
}
