package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The container's timed cache (ServiceHub kind 8 over TaggedLruMap kind 6): a value put under a key is
// read back, the map keeps at most 200 entries and drops the least recently used, and a key of another
// type finds nothing.
@RunWith(RobolectricTestRunner.class)
public class ServiceHubTest {

    @Test
    public void cachedValuesComeBackAndTheLeastRecentlyUsedIsDropped() {
        ServiceHub cache = new ServiceHub((byte) 8);
        for (int i = 0; i < 200; i++) {
            cache.putCached("value" + i, "key" + i);
        }
        // Reading key0 makes it the most recently used, so key1 is the one dropped next.
        assertEquals("value0", cache.getCached("key0"));
        cache.putCached("value200", "key200");

        assertEquals("value0", cache.getCached("key0"));
        assertNull(cache.getCached("key1"));
        assertEquals("value200", cache.getCached("key200"));
        assertNull(((TaggedLruMap) cache.delegate).get(Integer.valueOf(2)));
    }
}
