package app.aether.start;

import static app.aether.start.ScreenWait.until;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioPort;
import android.os.Handler;
import android.os.Looper;

import app.core.AudioRouteDetector;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.util.ReflectionHelpers;

/**
 * The audio output status on a source's card: a source that asks for a lossless output waits while the
 * phone plays on its speaker, and says a lossless output is connected once a USB DAC is plugged in.
 */
@RunWith(RobolectricTestRunner.class)
public class LosslessSourceStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StartSession.startContentServer();
    }

    @Test
    public void theCardFollowsTheOutput() throws Exception {
        StartSession session = StartSession.startedBehindShield();
        AudioManager audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager.class);
        // The detector is set up once a process: an earlier test's device may hold its route, so it looks again here.
        if (AudioRouteDetector.audioManager != audio) {
            AudioRouteDetector.audioManager = audio;
            audio.registerAudioDeviceCallback(AudioRouteDetector.deviceListener, new Handler(Looper.getMainLooper()));
        }
        AudioRouteDetector.updateRoute();
        String address = "http://127.0.0.1:" + StartSession.contentServer.getAddress().getPort() + "/addon/lossless/";
        session.command("press Profile");
        session.command("press Settings");
        session.command("press Source Address");
        session.command("type Source Address=" + address);
        session.command("press OK");
        session.command("wait 3");
        String speaker = session.screen();
        assertTrue(speaker, speaker.contains("\"Stand-in Lossless Source\"\n\"127.0.0.1. It asks to be used only with an output "
                + "that carries lossless audio: wired or USB headphones, HDMI, or Bluetooth on LDAC, LHDC or aptX Lossless. "
                + "None is connected, so it waits.\""));

        // Bluetooth headphones whose codec Android has not named: without Nearby devices the card asks for it.
        AudioDeviceInfo headphones = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BLUETOOTH_A2DP).build();
        ReflectionHelpers.setField(ReflectionHelpers.getField(headphones, "mPort"), "mRole", AudioPort.ROLE_SINK);
        shadowOf(audio).addOutputDevice(headphones, true);
        until(session, "Android tells AETHER your headphones' codec only with Nearby devices.");
        session.command("press Nearby Devices");
        until(session, "allow android.permission.BLUETOOTH_CONNECT?");
        session.command("press Allow");
        until(session, "Android hasn't named your headphones' codec yet: it does when they connect.");

        AudioDeviceInfo dac = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_USB_DEVICE).build();
        ReflectionHelpers.setField(ReflectionHelpers.getField(dac, "mPort"), "mRole", AudioPort.ROLE_SINK);
        shadowOf(audio).addOutputDevice(dac, true);
        session.command("wait 0.5");
        String usb = session.screen();
        assertTrue(usb, usb.contains("\"127.0.0.1. Lossless output connected: asked first for exact copies of songs from YouTube Music.\""));
    }
}
