package app.aether.start;

import static app.aether.start.ScreenWait.until;
import static app.aether.start.ScreenWait.untilPlaying;

import static org.junit.Assert.assertTrue;

import app.aether.AetherApp;
import app.core.LibraryRepository;
import app.core.LocalPlaylist;
import app.core.PlayerController;

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Behind the shield check, the full player's More opens the track menu (TrackMenuContent) above the audio and
 * playback card; its Add To Playlist row leads to the library's playlists, and one takes the playing song; its
 * Track & Audio Details row shows the song's details; its Listen Together row opens the Listen Together sheet; the
 * Explore card's artist row opens the artist's page.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackOptionsStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StartSession.startContentServer();
    }

    @Test
    public void theTrackMenusRowsRun() throws Exception {
        LibraryRepository library = ((AetherApp) RuntimeEnvironment.getApplication()).getContainer().trackDao;
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> library.createPlaylist("Road Trip", null, null, Collections.emptyList(), continuation));
        StartSession session = StartSession.startedBehindShield();
        PlayerController controller = ((AetherApp) RuntimeEnvironment.getApplication()).getContainer().playerController;
        until(session, "\"Harbour Lights\"");
        session.command("press Harbour Lights");
        untilPlaying(session, controller);
        session.command("press Open player");
        until(session, "\"Now Playing\"");
        session.command("press More");
        String menu = until(session, "\"This Song\"");
        assertTrue(menu, menu.contains("\"Add To Playlist\"") && menu.contains("\"Track & Audio Details\"")
                && menu.contains("\"Audio & Playback\"") && menu.contains("\"Start Radio\"") && menu.contains("\"Go To The Lanterns\""));
        session.command("press Add To Playlist");
        until(session, "\"Road Trip\"");
        session.command("press Road Trip");
        int count = 0;
        for (int i = 0; i < 20 && count == 0; i++) {
            session.command("wait 0.25");
            List playlists = (List) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> FlowKt.first(library.getPlaylists(), continuation));
            count = ((LocalPlaylist) playlists.get(0)).count;
        }
        assertTrue(session.screen(), count == 1 && !session.screen().contains("\"On This Phone\""));

        session.command("press More");
        until(session, "\"This Song\"");
        session.command("press Track & Audio Details");
        String details = until(session, "\"Audio Pipeline\"");
        assertTrue(details, details.contains("\"Duration\"") && details.contains("\"Night Ferry\""));
        session.command("press Back To Options");
        until(session, "\"This Song\"");
        session.command("press Listen Together (Sync Party)");
        String sheet = until(session, "\"Listen Together\"");
        assertTrue(sheet, sheet.contains("\"Create Sync Room\""));

        session.command("press Go To The Lanterns");
        until(session, "\"Albums\"");

        // A list row's More (the Liked list's) opens the song's options over the page; Go To Album closes them.
        session.command("press Open player");
        until(session, "(Like)");
        session.command("press Like");
        session.command("press Close");
        session.command("wait 1");
        session.command("press Library");
        session.command("toggle Liked");
        String liked = until(session, "(More)");
        assertTrue(liked, !liked.contains("\"Now Playing\""));
        session.command("press More");
        until(session, "\"Go To Album\"");
        session.command("press Go To Album");
        until(session, "\"Night Ferry\"");
        session.command("wait 1");
        assertTrue(session.screen(), !session.screen().contains("\"This Song\""));
    }
}
