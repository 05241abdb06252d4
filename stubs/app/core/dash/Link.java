package app.core.dash;

// Stand-in for media3's DASH BaseUrl under the name ArtistAlbumEntry gives it (app.core.Link is the navigation link):
// a representation's base address.
public final class Link {
    public final String url;

    public Link(String url) {
        this.url = url;
    }
}
