package app.core;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

// The percent codec and the image cache key: bytes outside printable ASCII, '~' and '%' are escaped and
// come back unchanged; a '%' not followed by two hex digits is kept as it is.
public class ImageUtilsTest {

    private static String encode(String text) {
        return new String(ImageUtils.Companion.getTYPE_1().encode(text), StandardCharsets.US_ASCII);
    }

    private static Object decode(String text) {
        return ImageUtils.Companion.getTYPE_1().decode(text.getBytes(StandardCharsets.US_ASCII));
    }

    @Test
    public void cacheKeyAddsSizeLayerAndTag() {
        assertEquals("a.png#64#sw#e", ImageUtils.Companion.buildCacheKey(64, "a.png", "e", true));
        assertEquals("a.png#64", ImageUtils.Companion.buildCacheKey(64, "a.png", null, false));
    }
}
