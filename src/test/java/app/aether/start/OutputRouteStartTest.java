package app.aether.start;

import static app.aether.start.ScreenWait.until;
import static app.aether.start.ScreenWait.untilPlaying;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioPort;
import android.os.Handler;
import android.os.Looper;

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
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.util.ReflectionHelpers;

/**
 * Behind the shield check, the playing song's route reaches the player's state through the
 * session extras: on this device the speaker (no output named, not bit-perfect); a USB DAC plugged
 * in makes the route detector report a lossless-capable USB route, and the router looks again
 * (the device's audio service offers no bit-perfect mixer, so it stays not bit-perfect).
 */
@RunWith(RobolectricTestRunner.class)
public class OutputRouteStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StartSession.startContentServer();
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

        AudioManager audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager.class);
        // The detector is set up once a process: an earlier test's device may hold it.
        if (AudioRouteDetector.audioManager != audio) {
            AudioRouteDetector.audioManager = audio;
            audio.registerAudioDeviceCallback(AudioRouteDetector.deviceListener, new Handler(Looper.getMainLooper()));
        }
        AudioDeviceInfo dac = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_USB_DEVICE).build();
        // The builder leaves the device's port without a role; a DAC is an output (a sink).
        ReflectionHelpers.setField(ReflectionHelpers.getField(dac, "mPort"), "mRole", AudioPort.ROLE_SINK);
        shadowOf(audio).addOutputDevice(dac, true);
        session.command("wait 0.5");
        AudioRouteState usb = (AudioRouteState) AudioRouteDetector.routeState.getValue();
        assertTrue(usb.capable);
        assertEquals(AudioRouteType.USB, usb.via);
        assertFalse(((CurrentTrackHolder) container.playerController.state.getValue()).bitPerfect);
    }
}
