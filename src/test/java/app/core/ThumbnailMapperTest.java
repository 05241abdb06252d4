package app.core;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

// A video thumbnail gains the three fixed sizes of its id, narrowest first; a page token reads back
// as it was written.
public class ThumbnailMapperTest {
    @Test
    public void videoThumbnailGainsFixedSizes() {
        ArtworkSource artwork = ThumbnailMapper.buildThumbnails(Collections.singletonList(
                new RawThumbnail("https://i.ytimg.com/vi/abcdefgh/hqdefault.jpg", 480, 360)));
        List<String> urls = new ArrayList<>();
        for (ArtworkImage image : artwork.items) {
            urls.add(image.url);
        }
        assertEquals(List.of(
                "https://i.ytimg.com/vi/abcdefgh/hqdefault.jpg",
                "https://i.ytimg.com/vi/abcdefgh/sddefault.jpg",
                "https://i.ytimg.com/vi/abcdefgh/hq720.jpg",
                "https://i.ytimg.com/vi/abcdefgh/maxresdefault.jpg"), urls);
    }

    @Test
    public void pageTokenRoundTrip() {
        PageToken token = ThumbnailMapper.parseTokenKey(ThumbnailMapper.encodeToken(new PageToken("abc", true)));
        assertEquals(new PageToken("abc", true), token);
        assertEquals(new PageToken("xyz", false), ThumbnailMapper.parseTokenKey("q:xyz"));
    }
}
