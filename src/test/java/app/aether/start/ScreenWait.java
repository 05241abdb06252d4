package app.aether.start;

import static org.junit.Assert.assertTrue;

import java.util.List;

import app.aether.AetherApp;
import app.core.CurrentTrackHolder;
import app.core.LibraryRepository;
import app.core.PlayerController;
import app.core.PlayerState4;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import org.robolectric.RuntimeEnvironment;

/** The start tests' wait: pages and streams load on other threads, so the loop runs until the text shows (at most about 30 s). */
final class ScreenWait {
    private ScreenWait() {
    }

    static String until(StartSession session, String text) throws InterruptedException {
        for (int i = 0; i < 600 && !session.screen().contains(text); i++) {
            Thread.sleep(50);
            session.command("wait 0");
        }
        String screen = session.screen();
        assertTrue(screen, screen.contains(text));
        return screen;
    }

    /** Runs the loop until the player reports PLAYING (the stream is fetched on the player's loader thread, in real time). */
    static void untilPlaying(StartSession session, PlayerController controller) throws InterruptedException {
        untilStatus(session, controller, PlayerState4.PLAYING);
    }

    /** Runs the loop until the player reports status. */
    static void untilStatus(StartSession session, PlayerController controller, PlayerState4 status) throws InterruptedException {
        for (int i = 0; i < 600 && ((CurrentTrackHolder) controller.state.getValue()).status != status; i++) {
            Thread.sleep(50);
            session.command("wait 0");
        }
    }

    /**
     * Runs the loop until the library holds count saved playlists: Profile's account sync saves the account's Liked Music
     * and mixes, and leaving Profile sooner cuts it off.
     */
    static void untilSavedPlaylists(StartSession session, int count) throws InterruptedException {
        LibraryRepository library = ((AetherApp) RuntimeEnvironment.getApplication()).getContainer().trackDao;
        for (int i = 0; i < 600 && ((List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(library.getSavedPlaylists(), continuation))).size() < count; i++) {
            Thread.sleep(50);
            session.command("wait 0");
        }
    }
}
