package app.core;

import static org.junit.Assert.assertEquals;


import org.junit.Test;

// The image cache key: the size, then the layer and the tag when given.
public class ImageUtilsTest {

    @Test
    public void cacheKeyAddsSizeLayerAndTag() {
        assertEquals("a.png#64#sw#e", ImageUtils.Companion.buildCacheKey(64, "a.png", "e", true));
        assertEquals("a.png#64", ImageUtils.Companion.buildCacheKey(64, "a.png", null, false));
    }
}
