package app.aether.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.service.quicksettings.IQSService;

import app.aether.AetherApp;
import app.aether.recognition.RecognizeOverlayService;
import app.aether.recognition.RecognizeTileService;
import app.core.ContextValues;
import app.core.CurrentTrackHolder;
import app.core.PlayerController;
import app.core.Song;
import app.core.UiTree;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

/**
 * Song recognition: a launch that asks to recognise a song opens the recognition screen, which
 * listens at once; with a catalogue song playing near the phone, the recognition service (the content
 * server's stand-in) names it with its album and year, and it is kept in the history; Play closes the screen and plays it. A silent room
 * gets the capture's own message, and its System Sound (Over Apps) opens the overlay, which listens again (its history panel lists the song; Listen Again runs anew). With
 * overlays allowed, consent to capture the phone's sound hands the run to the floating bubble, which names the song.
 * The quick-settings tile's tap opens the overlay, which asks for the microphone and, allowed, names the song.
 */
@RunWith(RobolectricTestRunner.class)
public class RecognitionStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StartSession.startContentServer();
    }

    @Test
    public void aSongPlayingNearbyIsNamed() throws Exception {
        Microphone.hear("sa000000004");
        StartSession session = StartSession.startedBehindShield("aether.recognize=true");
        // The match's card: its title and artist, then its album and year.
        String screen = ScreenWait.until(session, "\"Afterglow · 2021");
        assertTrue(screen, screen.contains("\"AI Song Recognition\"\n\"Copper Sky\"\n\"Mira Vale\"\n"));
        // It is kept in the identified history the overlay shows.
        assertEquals("Copper Sky", ((Song) ContextValues.fromContext(RuntimeEnvironment.getApplication()).get(0)).title);

        // Play: the screen closes and the song plays.
        session.command("press Play");
        PlayerController controller = ((AetherApp) RuntimeEnvironment.getApplication()).getContainer().playerController;
        ScreenWait.untilPlaying(session, controller);
        assertEquals("Copper Sky", ((CurrentTrackHolder) controller.state.getValue()).current().title);
        assertFalse(session.screen().contains("AI Song Recognition"));
    }

    @Test
    public void allowingTheMicrophoneInTheSystemsDialogListens() throws Exception {
        Microphone.hear("sa000000004");
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        StartSession session = StartSession.startedBehindShield("aether.recognize=true");
        ScreenWait.until(session, "== the system asks: allow android.permission.RECORD_AUDIO? ==");
        session.command("press Allow");
        String screen = ScreenWait.until(session, "\"Afterglow · 2021");
        assertTrue(screen, screen.contains("\"Copper Sky\"\n\"Mira Vale\"\n"));
    }

    @Test
    public void aSilentRoomGetsTheCapturesOwnMessage() throws Exception {
        Microphone.hear(new short[16_000]);
        StartSession session = StartSession.startedBehindShield("aether.recognize=true");
        ScreenWait.until(session, "Microphone picked up silence. Tap System Sound below to capture app audio directly.");

        // System Sound (Over Apps) opens the overlay, which listens at once and names the song now playing.
        Microphone.hear("sa000000004");
        session.command("press System Sound (Over Apps)");
        String overlay = ScreenWait.until(session, "\"Copper Sky\"");
        assertTrue(overlay, overlay.contains("Aether Song Search"));
        // The clock button (no text; the first such control closes), "press #2", shows the identified history; its Listen
        // Again runs a new recognition, which names the song again into the history.
        session.command("press #2");
        String history = ScreenWait.until(session, "\"Identified History\"");
        assertTrue(history, history.contains("[button]\n  \"Copper Sky\"\n  \"Mira Vale\"\n[button]\n  \"Listen Again\""));
        session.command("press Listen Again");
        ScreenWait.until(session, "\"Copper Sky\"\n  \"Mira Vale\"\n[button]\n  \"Copper Sky\"");
    }

    @Test
    public void systemSoundConsentListensInTheBubble() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        Microphone.hear(new short[16_000]);
        StartSession session = StartSession.startedBehindShield("aether.recognize=true");
        ScreenWait.until(session, "Microphone picked up silence.");
        session.command("press System Sound (Over Apps)");
        ScreenWait.until(session, "System Sound · No Pause");
        Microphone.hear("sa000000004");
        session.command("press System Sound · No Pause");
        Activity page = session.activity();
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        String bubble = "";
        for (int i = 0; i < 400 && !bubble.contains("Copper Sky"); i++) {
            Thread.sleep(50);
            session.command("wait 0");
            RecognizeOverlayService service = (RecognizeOverlayService) session.service(RecognizeOverlayService.class.getName());
            bubble = service == null ? "" : UiTree.textOf(service.overlayView.root);
        }
        assertTrue(bubble, bubble.contains("Copper Sky"));
        // The bubble's identified history holds the song it named.
        RecognizeOverlayService service = (RecognizeOverlayService) session.service(RecognizeOverlayService.class.getName());
        assertEquals("Copper Sky", ((Song) ((java.util.List) service.getHistory().getValue()).get(0)).title);
        assertTrue(page.isFinishing());
        assertTrue((Boolean) RecognizeOverlayService.P.getValue());
        // Settings' Song Search "Off" stops the bubble.
        session.command("press Profile");
        session.command("press Settings");
        ScreenWait.until(session, "\"Off\"");
        session.command("press Off");
        assertFalse((Boolean) RecognizeOverlayService.P.getValue());
    }

    @Test
    public void theQuickSettingsTileStartsRecognition() throws Exception {
        Microphone.hear("sa000000004");
        StartSession session = StartSession.startedBehindShield();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        // The system's quick settings bind the tile with their service, which starts the activity a tap hands them.
        IQSService quickSettings = (IQSService) java.lang.reflect.Proxy.newProxyInstance(IQSService.class.getClassLoader(),
                new Class<?>[] {IQSService.class}, (proxy, method, args) -> {
                    if (method.getName().equals("startActivity")) {
                        ((PendingIntent) args[1]).send();
                    }
                    return null;
                });
        Binder binder = new Binder();
        binder.attachInterface(quickSettings, IQSService.class.getName());
        Bundle binding = new Bundle();
        binding.putBinder("service", binder);
        binding.putBinder("token", new Binder());
        Robolectric.buildService(RecognizeTileService.class, new Intent().putExtras(binding)).create().bind().get().onClick();
        ScreenWait.until(session, "Aether Song Search");
        // Without the microphone the overlay asks for it; allowed, its answer (RecognizeToggleHandler) listens.
        ScreenWait.until(session, "== the system asks: allow android.permission.RECORD_AUDIO? ==");
        session.command("press Allow");
        ScreenWait.until(session, "\"Copper Sky\"");
    }
}
