/*
 * Checks two ThumbnailMapper paths. buildThumbnails turns raw thumbnails into an ArtworkSource,
 * and mapCollection maps an album page's raw tracks into an AlbumData of Track objects. The two
 * tests share no state and only read the results.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

// A video thumbnail gains the three fixed sizes of its id, narrowest first; an album page's track lacking album, artists, art or context takes the page's.
public class ThumbnailMapperTest {
    @Test
    public void videoThumbnailGainsFixedSizes() {
        ArtworkSource artwork = ThumbnailMapper.buildThumbnails(Collections.singletonList(
                new RawThumbnail("https://i.ytimg.com/vi/abcdefgh/hqdefault.jpg", 480, 360)));
        List<String> urls = new ArrayList<>();
        // Only the urls are compared, so the widths and heights of the added sizes are not
        // checked.
        for (ArtworkImage image : artwork.items) {
            urls.add(image.url);
        }
        // The raw hqdefault url stays first, and the three added urls reuse its id segment,
        // abcdefgh.
        assertEquals(List.of(
                "https://i.ytimg.com/vi/abcdefgh/hqdefault.jpg",
                "https://i.ytimg.com/vi/abcdefgh/sddefault.jpg",
                "https://i.ytimg.com/vi/abcdefgh/hq720.jpg",
                "https://i.ytimg.com/vi/abcdefgh/maxresdefault.jpg"), urls);
    }

    @Test
    public void albumTrackWithoutItsOwnFieldsTakesThePages() {
        RawThumbnail cover = new RawThumbnail("http://127.0.0.1/art/MPREb_a.png", 226, 226);
        // Empty artist and thumbnail lists and a null album and context make this track take every
        // page value checked below.
        CacheKey2 bare = new CacheKey2("sa1", "Bare", Collections.emptyList(), null, null, Collections.emptyList(),
                MediaKind.SONG, false, null, null, null, false, null, null, null, null);
        CacheKey2 own = new CacheKey2("sa2", "Own", List.of(new ArtistRef("Guest", "UCguest")), new ArtistRef("Other", "MPREb_b"), 5000L,
                List.of(new RawThumbnail("http://127.0.0.1/art/b.png", 60, 60)), MediaKind.SONG, false, null, null, null, false, "ctx-own", null, null, null);
        // The browse id passed last, MPREb_a, becomes the album id of the page's tracks, prefixed
        // as ytm:MPREb_a.
        AlbumData page = ThumbnailMapper.mapCollection(new LoadParams("Night Ferry", List.of(new ArtistRef("The Lanterns", "UClan")), 2019, null,
                List.of(cover), null, List.of(bare, own), "ctx-page", null, null, null), "MPREb_a");
        Track first = page.tracks.get(0);
        assertEquals(new AlbumRef("Night Ferry", "ytm:MPREb_a"), first.album);
        // Artist ids gain the same ytm: prefix, so UClan becomes ytm:UClan.
        assertEquals(List.of(new Artist("The Lanterns", "ytm:UClan")), first.artists);
        assertEquals("http://127.0.0.1/art/MPREb_a.png", first.artwork.items.get(0).url);
        assertEquals("ctx-page", first.context.key);
        Track second = page.tracks.get(1);
        // A track's own album, artists, art and context each win over the page's.
        assertEquals(new AlbumRef("Other", "ytm:MPREb_b"), second.album);
        assertEquals(List.of(new Artist("Guest", "ytm:UCguest")), second.artists);
        assertEquals("http://127.0.0.1/art/b.png", second.artwork.items.get(0).url);
        assertEquals("ctx-own", second.context.key);
    }
}
