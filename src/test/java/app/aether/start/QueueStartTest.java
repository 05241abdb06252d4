/*
 * Plays a song from the Listen page so its shelf becomes the queue, then opens the full player's
 * Up next and checks each edit twice: on the screen through its song count, and in
 * PlayerController's published state through titles(). The shown count leaves out the current
 * track, so 7 songs means an eight-track queue.
 */
package app.aether.start;

import static app.aether.start.ScreenWait.until;
import static app.aether.start.ScreenWait.untilPlaying;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.aether.AetherApp;
import app.core.CurrentTrackHolder;
import app.core.PlayerController;
import app.core.Track;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Behind the shield check, the full player's Up next (PlayerComponents.QueueList) lists what follows the
 * current track; "Remove From Queue", a drag on a row's handle and "Clear" change the player's queue.
 */
@RunWith(RobolectricTestRunner.class)
public class QueueStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StartSession.startContentServer();
    }

    @Test
    public void upNextRemovesMovesAndClears() throws Exception {
        StartSession session = StartSession.startedBehindShield();
        PlayerController controller = ((AetherApp) RuntimeEnvironment.getApplication()).getContainer().playerController;
        until(session, "\"Harbour Lights\"");
        session.command("press Harbour Lights");
        untilPlaying(session, controller);
        session.command("press Open player");
        until(session, "(Up next)");
        session.command("press Up next");
        session.command("wait 1");
        String upNext = until(session, "\"7 songs\"");
        assertTrue(upNext, upNext.contains("(Reorder Paper Compass)") && upNext.contains("(Reorder Winter Orchard)"));
        assertEquals("Harbour Lights", titles(controller).get(0));

        // The press acts on the first row, so after it index 1 holds Slow Tide.
        session.command("press Remove From Queue");
        until(session, "\"6 songs\"");
        assertEquals("Slow Tide", titles(controller).get(1));

        // Slow Tide's handle dragged two rows down (64 px a row): it now follows Signal Fires.
        session.command("drag Reorder Slow Tide 0 1.3");
        session.command("wait 0.5");
        List<String> moved = titles(controller);
        // Moving Slow Tide from index 1 to 3 shifts the two tracks after it up one, leaving Copper
        // Sky at 1.
        assertEquals(moved.toString(), "Slow Tide", moved.get(3));
        assertEquals(moved.toString(), "Copper Sky", moved.get(1));

        session.command("press Clear");
        until(session, "\"0 songs\"");
        // Clear empties Up next but keeps the current track, so the state's queue holds one title
        // while the screen shows 0 songs.
        assertEquals(1, titles(controller).size());
    }

    /**
     * Reads the queue from the controller's current state rather than the screen, so each edit is
     * checked where playback takes it.
     */
    private static List<String> titles(PlayerController controller) {
        List<String> titles = new ArrayList<>();
        for (Object track : ((CurrentTrackHolder) controller.state.getValue()).queue) {
            titles.add(((Track) track).title);
        }
        return titles;
    }
}
