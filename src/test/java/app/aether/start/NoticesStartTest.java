package app.aether.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.core.AnnouncementItem;
import app.core.CommunityPlaylist;
import app.core.CommunityPlaylistsFetcher;
import app.core.NotificationStore;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Announcements from the start: AetherApp starts the notice store, which reads the cloud table's rows,
 * the announcements feed and the version file from the content server; the community playlists come
 * from the cloud table too.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticesStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StartSession.startContentServer();
    }

    @Test
    public void theStartBringsInTheFeedsNotices() throws Exception {
        StartSession session = StartSession.startedBehindShield();
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < 600 && ids.size() < 6; i++) {
            Thread.sleep(50);
            session.command("wait 0");
            ids.clear();
            for (AnnouncementItem item : NotificationStore.INSTANCE.getAnnouncementsFlowPublic().getValue()) {
                ids.add(item.id);
            }
        }
        // Three albums from the announcements feed, three artists from the cloud table's rows.
        assertTrue(ids.toString(), ids.contains("album_night_ferry") && ids.contains("artist_otto_brask"));
        assertEquals(ids.toString(), 6, ids.size());
        // The server offers a newer release, but no release signature verifies in this build.
        assertFalse(ids.toString(), ids.stream().anyMatch(id -> id.startsWith("release_")));
    }

    @Test
    public void theCommunityPlaylistsAreTheTablesPublicRows() {
        @SuppressWarnings("unchecked")
        List<CommunityPlaylist> playlists = (List<CommunityPlaylist>) new CommunityPlaylistsFetcher(2, null).invoke(null, null);
        List<String> titles = new ArrayList<>();
        for (CommunityPlaylist playlist : playlists) {
            titles.add(playlist.title + ":" + playlist.tracksCount);
        }
        assertEquals("[Indie Picks:3, Electronic Picks:3, Folk Picks:2]", titles.toString());
    }
}
