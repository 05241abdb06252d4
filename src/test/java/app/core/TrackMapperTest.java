package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A kept track is stored as JSON bytes and must come back the same; an artist without an id survives as
// null, an unknown kind falls back to SONG, and bytes that are not a track give null.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TrackMapperTest {

    @Test
    public void storedTrackComesBackTheSame() {
        Track track = new Track("yt:abc", "Song", Arrays.asList(new Artist("A", null), new Artist("B", "b1")),
                new AlbumRef("Album", "al1"), 215000L,
                new ArtworkSource(Collections.singletonList(new ArtworkImage("https://img/x.jpg", 544, 544))),
                MediaKind.SONG, true, 3, 2020, true, null, null, 0);
        assertEquals(track, TrackMapper.fromJsonBytes(TrackMapper.toJsonBytes(track)));
    }

    @Test
    public void unknownKindAndBrokenBytes() {
        Track read = TrackMapper.fromJsonBytes("{\"id\":\"x\",\"title\":\"T\",\"kind\":\"HOLOGRAM\"}".getBytes(StandardCharsets.UTF_8));
        assertEquals(MediaKind.SONG, read.kind);
        assertNull(read.album);
        assertNull(TrackMapper.fromJsonBytes("not json".getBytes(StandardCharsets.UTF_8)));
        assertNull(TrackMapper.fromJsonBytes("{\"title\":\"no id\"}".getBytes(StandardCharsets.UTF_8)));
    }
}
