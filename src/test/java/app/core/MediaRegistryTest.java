package app.core;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import androidx.media3.datasource.DataSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The player and kept caches key a track's address by its track id, so every copy of one track shares one
// cache entry; other addresses keep their own key, or their address when they have none.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MediaRegistryTest {

    @Test
    public void trackAddressesShareTheTrackKey() {
        DataSpec plain = new DataSpec(Uri.parse("aether://track/abc%20def"));
        DataSpec keyed = new DataSpec.Builder().setUri("aether://track/abc%20def").setKey("other").build();
        assertEquals("track:abc def", MediaRegistry.trackKey(plain));
        assertEquals("track:abc def", MediaRegistry.trackKey(keyed));
    }

    @Test
    public void otherAddressesKeepTheirKeyOrAddress() {
        assertEquals("k1", MediaRegistry.trackKey(new DataSpec.Builder().setUri("https://host/a.m4a").setKey("k1").build()));
        assertEquals("https://host/a.m4a", MediaRegistry.trackKey(new DataSpec(Uri.parse("https://host/a.m4a"))));
        // Another authority under the app's scheme is not a track address.
        assertEquals("aether://album/abc", MediaRegistry.trackKey(new DataSpec(Uri.parse("aether://album/abc"))));
    }
}
