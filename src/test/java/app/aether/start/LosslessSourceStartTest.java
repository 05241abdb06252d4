package app.aether.start;

import static app.aether.start.ScreenWait.until;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.companion.CompanionDeviceManager;

import app.core.AudioRouteDetector;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * The audio output status on a source's card: a source that asks for a lossless output waits while the
 * phone plays on its speaker, asks Android for the connected Bluetooth headphones by their address ("Allow
 * Headphones"), and says a lossless output is connected once a USB DAC is plugged in.
 */
@RunWith(RobolectricTestRunner.class)
public class LosslessSourceStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StartSession.startContentServer();
        // The route detector and its Bluetooth tracker are set up once a process: let this test's start set them up.
        AudioRouteDetector.audioManager = null;
    }

    @Test
    public void theCardFollowsTheOutput() throws Exception {
        StartSession session = StartSession.startedBehindShield();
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
        session.command("plug headphones");
        until(session, "Android tells AETHER your headphones' codec only with Nearby devices.");
        session.command("press Nearby Devices");
        until(session, "allow android.permission.BLUETOOTH_CONNECT?");
        session.command("press Allow");
        until(session, "Android hasn't named your headphones' codec yet: it does when they connect.");

        // They connect again, with the codec still unnamed: the card offers the association, which asks the companion
        // device service for them by their address.
        session.command("unplug headphones");
        session.command("plug headphones");
        until(session, "Android names your headphones' codec only to an app it knows them by");
        session.command("press Allow Headphones");
        String asked = session.screen();
        assertFalse(asked, asked.contains("Android didn't say which headphones are connected."));
        CompanionDeviceManager companion = session.activity().getSystemService(CompanionDeviceManager.class);
        List<?> filters = ReflectionHelpers.getField(shadowOf(companion).getLastAssociationRequest(), "mDeviceFilters");
        assertEquals("00:11:22:33:AA:BB", ReflectionHelpers.getField(filters.get(0), "mAddress"));
        // Android refuses with no reason: the card says so after its line on the headphones.
        shadowOf(companion).getLastAssociationCallback().onFailure(null);
        until(session, "it can tell when they play over LDAC. (Android didn't make the association.)");

        session.command("plug dac");
        session.command("wait 0.5");
        String usb = session.screen();
        assertTrue(usb, usb.contains("\"127.0.0.1. Lossless output connected: asked first for exact copies of songs from YouTube Music.\""));
    }
}
