package app.aether.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

/** The Settings page's Sound section: turning Loudness on stores the preference the player's normaliser follows. */
@RunWith(RobolectricTestRunner.class)
public class SettingsPageTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StartSession.startContentServer();
    }

    @Test
    public void loudnessOnIsStoredAndShown() {
        StartSession session = StartSession.startedBehindShield();
        session.command("press Profile");
        session.command("press Settings");
        String before = session.screen();
        assertTrue(before, before.contains("\"Loudness\"\n\"-\"\n\"Dynamic EBU R128 Leveling.\"\n[on] \"Off\"\n[off] \"On\""));

        // Every toggle row has its own Off/On segments, so the row is found by its title.
        assertTrue(choose(UiTree.host().root, "Loudness", "On"));
        session.command("wait 0");
        AetherApp app = (AetherApp) RuntimeEnvironment.getApplication();
        assertTrue(app.getSharedPreferences("aether", 0).getBoolean("audio_normalize", false));
        assertEquals(Boolean.TRUE, app.getAudioNormalize().getValue());
        String after = session.screen();
        assertTrue(after, after.contains("\"Dynamic EBU R128 Leveling.\"\n[off] \"Off\"\n[on] \"On\""));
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

    /** Turns on the segment labelled option in the smallest node whose text starts with row. */
    static boolean choose(ComposeViewNode node, String row, String option) {
        for (ComposeViewNode child : node.getChildren()) {
            if (choose(child, row, option)) {
                return true;
            }
        }
        if (!UiTree.textOf(node).startsWith(row + " ")) {
            return false;
        }
        for (ComposeViewNode segment : node.getChildren()) {
            for (ComposeViewNode leaf : segment.getChildren()) {
                for (Modifier2 element : leaf.elements()) {
                    if (element instanceof Modifier2.Toggle && UiTree.textOf(leaf).equals(option)) {
                        ((Modifier2.Toggle) element).onValueChange.invoke(true);
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
