package app.aether.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewGroup;

import app.aether.AetherApp;
import app.core.ComposeViewNode;
import app.core.ShieldState;
import app.core.Modifier2;
import app.core.UiTree;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;

/** The Settings page's rows: a crash in the crash report, Motion Art, music, storage, legal and footer rows, haptics and reduce motion. */
@RunWith(RobolectricTestRunner.class)
public class SettingsPageTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StartSession.startContentServer();
    }

    @Test
    public void aCrashIsShownInTheCrashReport() {
        StartSession session = StartSession.startedBehindShield();
        // The app's crash handler (installed at start) keeps the crash; Settings' footer shows it.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(new Thread("worker"), new IllegalStateException("boom"));
        session.command("press Profile");
        session.command("press Settings");
        String page = session.screen();
        assertTrue(page, page.contains("\"Crash Report\"\n\"-\"\n\"Kept locally on phone\""));
    }

    @Test
    public void motionArtOnIsStored() {
        StartSession session = StartSession.startedBehindShield();
        session.command("press Profile");
        session.command("press Settings");
        String before = session.screen();
        assertTrue(before, before.contains("\"Artists And Albums\""));
        assertTrue(before, before.contains("\"IX\"\n\"Software Update\""));
        assertTrue(before, before.contains("\"Motion Art\"\n\"-\"\n\"Apple Motion Artwork.\""));
        boolean wasOn = RuntimeEnvironment.getApplication().getSharedPreferences("aether", 0).getBoolean("artist_art", true);
        assertTrue(choose(UiTree.host().root, "Motion Art", wasOn ? "Off" : "On"));
        session.command("wait 0");
        assertEquals(!wasOn, RuntimeEnvironment.getApplication().getSharedPreferences("aether", 0).getBoolean("artist_art", wasOn));
        // A row whose choice sits below its caption: the session's toggle <row>=<segment> reaches it.
        session.command("toggle Accent Tint=Violet");
        assertTrue(session.screen(), session.screen().contains("[on] \"Violet\""));
    }

    @Test
    public void musicStorageLegalAndFooterRowsWork() throws Exception {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        StartSession session = new StartSession(new PrintStream(printed, true));
        ShieldState.verifiedState.setValue(false);
        assertTrue(session.start(StartSession.launchIntent(null, Collections.emptyList())));
        session.command("press Profile");
        session.command("press Settings");
        String before = session.screen();
        assertTrue(before, before.contains("\"III\"\n\"Music On This Phone\""));
        assertTrue(before, before.contains("\"Save Plays To History.\"\n[off] \"Off\"\n[on] \"On\""));

        // Listening history off is stored, and the smart downloads that need it read it back.
        assertTrue(choose(UiTree.host().root, "Listening History", "Off"));
        session.command("wait 0");
        AetherApp app = (AetherApp) RuntimeEnvironment.getApplication();
        assertFalse(app.getSharedPreferences("aether", 0).getBoolean("history_tracking", true));
        assertEquals(Boolean.FALSE, app.getContainer().mediaStore.historyTrackingFlow.state.getValue());
        assertTrue(session.screen().contains("\"Smart Downloads\"\n\"Needs History.\""));
        // With it off, a song played long enough to count (half its 12 s; the count runs every 2 s) leaves no
        // play: the Listen page shows no "Recently Played".
        session.command("press Listen");
        ScreenWait.until(session, "\"Harbour Lights\"");
        session.command("press Harbour Lights");
        ScreenWait.untilPlaying(session, app.getContainer().playerController);
        session.command("wait 10");
        assertFalse(session.screen(), session.screen().contains("\"Recently Played\""));
        session.command("press Settings");

        // Storage: "Clear", touched twice, empties the caches.
        java.io.File cached = new java.io.File(app.getCacheDir(), "left-behind.bin");
        assertTrue(cached.createNewFile());
        session.command("press Clear");
        session.command("press Touch Again");
        for (int i = 0; i < 50 && cached.exists(); i++) {
            session.command("wait 0.1");
        }
        assertFalse(cached.exists());

        // Privacy & Legal: the first "Read" is the privacy policy's page.
        session.command("press Read");
        assertTrue(printed.toString(), printed.toString().contains("the device is asked to open: android.intent.action.VIEW https://site.example/privacy"));
        // The footer's maker line opens the site.
        session.command("press Lumen Labs \u00a9 2026 \u00b7 All Rights Reserved");
        assertTrue(printed.toString(), printed.toString().contains("android.intent.action.VIEW https://site.example" + System.lineSeparator()));
    }

    @Test
    public void hapticsAndReduceMotionReachWhatTheySteer() throws Exception {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_GRAVITY));
        StartSession session = StartSession.startedBehindShield();
        View host = ((ViewGroup) session.activity().findViewById(android.R.id.content)).getChildAt(0);
        session.command("press Profile");
        session.command("press Settings");
        // A press's haptic (the Source Address row gives the default one) follows Haptics.
        assertTrue(choose(UiTree.host().root, "Haptics", "Off"));
        session.command("press Source Address");
        assertEquals(-1, shadowOf(host).lastHapticFeedbackPerformed());
        session.command("press Cancel");
        assertTrue(choose(UiTree.host().root, "Haptics", "On"));
        session.command("press Source Address");
        assertEquals(HapticFeedbackConstants.CONFIRM, shadowOf(host).lastHapticFeedbackPerformed());
        session.command("press Cancel");
        // With Reduce Motion on, the player's artwork does not follow the phone's tilt (no gravity listener).
        assertTrue(choose(UiTree.host().root, "Reduce Motion", "On"));
        session.command("press Listen");
        ScreenWait.until(session, "\"Harbour Lights\"");
        session.command("press Harbour Lights");
        ScreenWait.untilPlaying(session, ((AetherApp) RuntimeEnvironment.getApplication()).getContainer().playerController);
        session.command("press Open player");
        session.command("wait 1");
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    /** Turns on the segment labelled option in the smallest node whose text starts with row. */
    static boolean choose(ComposeViewNode node, String row, String option) {
        for (ComposeViewNode child : node.getChildren()) {
            if (choose(child, row, option)) {
                return true;
            }
        }
        return UiTree.textOf(node).startsWith(row + " ") && segment(node, option);
    }

    /** Turns on the segment labelled option anywhere under node (a row's choice may sit in a box below its caption). */
    private static boolean segment(ComposeViewNode node, String option) {
        for (ComposeViewNode leaf : node.getChildren()) {
            for (Modifier2 element : leaf.elements()) {
                if (element instanceof Modifier2.Toggle && UiTree.textOf(leaf).equals(option)) {
                    ((Modifier2.Toggle) element).onValueChange.invoke(true);
                    return true;
                }
            }
            if (segment(leaf, option)) {
                return true;
            }
        }
        return false;
    }
}
