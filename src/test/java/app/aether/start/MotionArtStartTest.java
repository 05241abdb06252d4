package app.aether.start;

import static app.aether.start.ScreenWait.until;
import static app.aether.start.ScreenWait.untilPlaying;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.aether.AetherApp;
import app.core.AppContainer;
import app.core.ArtworkLookupCache;
import app.core.ArtworkResult;
import app.core.CurrentTrackHolder;

import com.google.android.gms.cast.StandInReceiver;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * With song films on, a song cast to the TV gets its looping film in the stage: the Apple
 * lookup finds its album's motion loop (Motion Art on); the fetcher keeps it on disk, so a restarted
 * container finds it with the content server stopped; without Motion Art the canvas list gives the film.
 */
@RunWith(RobolectricTestRunner.class)
public class MotionArtStartTest {
    private static final String APPLE_FILM = "https://motion.apple.example/MPREb_night_ferry.m3u8";

    @BeforeClass
    public static void startServer() throws Exception {
        StartSession.startContentServer();
    }

    @Test
    public void theTvShowsTheSongsFilm() throws Exception {
        StartSession session = StartSession.startedBehindShield();
        AppContainer container = ((AetherApp) RuntimeEnvironment.getApplication()).getContainer();
        // No page makes the song-film toggle (SettingToggle kind 9); its setter is the app's own.
        container.mediaStore.setValue(true);
        until(session, "\"Harbour Lights\"");
        session.command("press Harbour Lights");
        untilPlaying(session, container.playerController);
        StandInReceiver tv = StandInReceiver.LIVING_ROOM;
        forget(tv);
        // From a second in, past the first line's stamp.
        session.command("intent aether.seek=1000");
        session.command("route Living Room TV");
        try {
            for (int i = 0; i < 100 && !filmShown(tv); i++) {
                session.command("wait 0.1");
            }
            assertTrue(tv.messages.toString(), filmShown(tv));
            // The session prints what the TV's screen shows from that stage: the song, its lyrics line and the film.
            String screen = session.screen();
            assertTrue(screen, screen.contains("== Living Room TV ==\n\"Harbour Lights\" · The Lanterns · Night Ferry\nlyrics: \"")
                    && screen.contains("\nfilm: " + APPLE_FILM + "\n"));
        } finally {
            // The receiver outlives the test: the song goes back to the phone and the TV forgets what it was sent.
            session.command("route Phone");
            forget(tv);
        }
        String key = ((CurrentTrackHolder) container.playerController.state.getValue()).current().trackId;
        assertEquals("https://canvas.example/canvas/sa000000001.mp4", film(container.songFilmCache, key, false));
        AppContainer restarted = new AppContainer((AetherApp) RuntimeEnvironment.getApplication());
        int port = StartSession.contentServer.getAddress().getPort();
        StartSession.contentServer.stop(0);
        try {
            assertEquals(APPLE_FILM, film(restarted.songFilmCache, key, true));
        } finally {
            StartSession.contentServer = server.StandInServer.serve(port, java.nio.file.Paths.get("stubs/server/catalogue.tsv"));
        }
    }

    /** The lookup's film for Harbour Lights, with or without the Apple lookup (the Motion Art setting). */
    private static String film(ArtworkLookupCache cache, String key, boolean motionArt) throws InterruptedException {
        ArtworkResult found = (ArtworkResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, done) -> cache.resolveArtwork(key, "Harbour Lights", "The Lanterns", "Night Ferry", motionArt, done));
        return found == null ? null : found.getUrl();
    }

    private static void forget(StandInReceiver tv) {
        tv.loads.clear();
        tv.messages.clear();
        tv.fetched.clear();
    }

    private static boolean filmShown(StandInReceiver tv) {
        return tv.messages.stream().anyMatch(m -> m.contains("\"film\"") && m.contains(APPLE_FILM.replace("/", "\\/")));
    }
}
