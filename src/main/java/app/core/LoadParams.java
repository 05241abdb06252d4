package app.core;

import java.util.List;

/**
 * An album or playlist page as the music API answers it: the header (title, artists, year, track
 * count, thumbnails, subtitle), its songs, the play context id, the next-page continuation, the
 * page's web address and its page token.
 */
public final class LoadParams {
    public final String title;
    public final List<ArtistRef> artists;
    public final Integer year;
    public final Integer number;
    public final List<RawThumbnail> thumbnails;
    public final String subtitle;
    public final List<CacheKey2> items;
    public final String contextKey;
    public final String continuation;
    public final String sourceUrl;
    public final PageToken token;

    public LoadParams(String title, List<ArtistRef> artists, Integer year, Integer number, List<RawThumbnail> thumbnails,
            String subtitle, List<CacheKey2> items, String contextKey, String continuation, String sourceUrl, PageToken token) {
        this.title = title;
        this.artists = artists;
        this.year = year;
        this.number = number;
        this.thumbnails = thumbnails;
        this.subtitle = subtitle;
        this.items = items;
        this.contextKey = contextKey;
        this.continuation = continuation;
        this.sourceUrl = sourceUrl;
        this.token = token;
    }

    /** The same page with other songs and continuation. */
    public LoadParams withItems(List<CacheKey2> newItems, String newContinuation) {
        return new LoadParams(this.title, this.artists, this.year, this.number, this.thumbnails, this.subtitle, newItems,
                this.contextKey, newContinuation, this.sourceUrl, this.token);
    }
}
