package app.aether.start;

import static app.aether.start.ScreenWait.until;
import static app.aether.start.ScreenWait.untilPlaying;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.aether.AetherApp;
import app.core.AppContainer;
import app.core.AudioRouteDetector;
import app.core.AudioRouteState;
import app.core.AudioRouteType;
import app.core.CurrentTrackHolder;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Behind the shield check, the playing song's route reaches the player's state through the
 * session extras: on this device the speaker (no output named, not bit-perfect); a USB DAC plugged
 * in makes the route detector report a lossless-capable USB route, and the router looks again
 * (the device's audio service offers no bit-perfect mixer, so it stays not bit-perfect) and names
 * the DAC as the output.
 */
@RunWith(RobolectricTestRunner.class)
public class OutputRouteStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StartSession.startContentServer();
        // The route detector is set up once a process: let this test's start set it up on its own app.
        AudioRouteDetector.audioManager = null;
    }

    @Test
    public void theRouteReachesThePlayersState() throws Exception {
        StartSession session = StartSession.startedBehindShield();
        AppContainer container = ((AetherApp) RuntimeEnvironment.getApplication()).getContainer();
        until(session, "\"Harbour Lights\"");
        session.command("press Harbour Lights");
        untilPlaying(session, container.playerController);
        CurrentTrackHolder speaker = (CurrentTrackHolder) container.playerController.state.getValue();
        assertNull(speaker.outputDevice);
        assertFalse(speaker.bitPerfect);
        assertFalse(((AudioRouteState) AudioRouteDetector.routeState.getValue()).capable);

        session.command("plug dac");
        session.command("wait 0.5");
        AudioRouteState usb = (AudioRouteState) AudioRouteDetector.routeState.getValue();
        assertTrue(usb.capable);
        assertEquals(AudioRouteType.USB, usb.via);
        CurrentTrackHolder dac = (CurrentTrackHolder) container.playerController.state.getValue();
        assertFalse(dac.bitPerfect);
        assertEquals("Desk DAC", dac.outputDevice);
    }
}
