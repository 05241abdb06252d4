package app.aether.start;

import static app.aether.start.ScreenWait.until;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.aether.AetherApp;
import app.aether.player.PlaybackService;
import app.core.BiquadBand;
import app.core.Downloader;
import app.core.Event;
import app.core.LimiterAudioProcessor;

import java.util.List;
import java.util.function.Predicate;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Behind the shield check, Settings → Equaliser → Open shows EqualizerKt's panel; with it on, a tuning, a
 * headphone model from eq_headphones.json and pasted EQ text each become the curve the player's
 * LimiterAudioProcessor applies, a preset saved from the studio is listed again after a restart, Reset brings
 * the flat curve back and a saved preset can be removed.
 */
@RunWith(RobolectricTestRunner.class)
public class EqualiserStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StartSession.startContentServer();
    }

    private static Event applied(StartSession session, Predicate<Event> wanted) throws InterruptedException {
        LimiterAudioProcessor equaliser = ((PlaybackService) StartSession.playbackService.get()).active.equaliser;
        for (int i = 0; i < 200 && (equaliser.effectConfig == null || !wanted.test(equaliser.effectConfig)); i++) {
            Thread.sleep(20);
            session.command("wait 0");
        }
        return equaliser.effectConfig;
    }

    @Test
    public void presetsHeadphonesAndPastedTextSetThePlayersCurve() throws Exception {
        StartSession session = StartSession.startedBehindShield();
        session.command("press Profile");
        session.command("press Settings");
        session.command("press Open");
        until(session, "\"Parametric Studio\"");
        session.command("toggle On");

        session.command("press Bass Max");
        assertEquals("tuning:bass_max", applied(session, e -> e.id.equals("tuning:bass_max")).id);
        // The studio's headroom follows the switch while the curve stays: shown when on, gone when off.
        until(session, "Auto-headroom -");
        session.command("toggle Off");
        assertFalse(session.screen(), session.screen().contains("Auto-headroom -"));
        assertTrue(session.screen(), session.screen().contains("\"10-Band Precision\""));
        session.command("toggle On");
        until(session, "Auto-headroom -");

        until(session, "\"Closed Over-Ear\"");
        session.command("press Closed Over-Ear");
        Event phones = applied(session, e -> e.id.startsWith("phones:"));
        assertEquals("phones:Sample Closed Over-Ear", phones.id);
        assertEquals(4, phones.bands.size());

        session.command("press Paste EQ Text");
        session.command("type Paste EQ text=Filter 1: ON PK Fc 2500 Hz Gain -4 dB Q 2");
        session.command("press OK");
        Event pasted = applied(session, e -> e.name.equals("Pasted EQ"));
        BiquadBand band = (BiquadBand) pasted.bands.get(0);
        assertEquals(2500f, band.hz, 0f);
        assertEquals(-4f, band.gainDb, 0f);

        // A band raised in the studio and saved under a name is kept: a new store (as after a restart) lists it.
        session.command("press +0.5");
        session.command("press Save");
        session.command("type Save EQ Preset=Evening");
        session.command("press OK");
        assertTrue(session.screen(), session.screen().contains("\"Evening\""));
        AetherApp app = (AetherApp) RuntimeEnvironment.getApplication();
        Downloader restarted = new Downloader(app, CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()));
        boolean listed = false;
        for (Object preset : (List) restarted.presets.getValue()) {
            listed |= ((Event) preset).name.equals("Evening");
        }
        assertTrue(listed);
        assertEquals("Evening", ((Event) restarted.currentPresetFlow.getValue()).name);

        // The studio's Reset brings the flat curve back; a saved preset's remove press drops it from the list.
        session.command("press Reset");
        assertEquals("tuning:flat", ((Event) app.getContainer().downloader.currentPresetFlow.getValue()).id);
        session.command("press Remove Evening");
        assertFalse(session.screen(), session.screen().contains("\"Evening\""));

        // Pasted GraphicEQ text: its first point counts too, so the curve's 20 Hz cut shapes the lowest band.
        session.command("press Paste EQ Text");
        session.command("type Paste EQ text=GraphicEQ: 20 -12; 1000 0; 20000 0");
        session.command("press OK");
        Event curve = applied(session, e -> e.name.equals("Pasted EQ") && e.bands.size() == 20);
        assertTrue(String.valueOf(((BiquadBand) curve.bands.get(0)).gainDb), ((BiquadBand) curve.bands.get(0)).gainDb < -6f);
    }
}
