package app.aether.start;

import static app.aether.start.ScreenWait.until;
import static app.aether.start.ScreenWait.untilPlaying;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import app.aether.AetherApp;
import app.aether.player.PlaybackService;
import app.core.CurrentTrackHolder;
import app.core.PlayerController;
import app.core.PlayerState4;
import app.core.SleepTimer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Behind the shield check, the full player's More opens the audio and playback card of SpeedAndSleepContent: its
 * "Playback Speed" row leads to the speeds, and one sets the player's speed and closes the sheet; its "Sleep Timer"
 * row leads to the timer, whose "After This Song" arms the stop at the song's end, whose durations (or a custom
 * one) fade the player over the last minute and stop it when the time is up, and whose "Turn Off Timer" clears it.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeedStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StartSession.startContentServer();
    }

    @Test
    public void theSpeedSheetSetsThePlayersSpeed() throws Exception {
        StartSession session = StartSession.startedBehindShield();
        PlayerController controller = ((AetherApp) RuntimeEnvironment.getApplication()).getContainer().playerController;
        until(session, "\"Harbour Lights\"");
        session.command("press Harbour Lights");
        untilPlaying(session, controller);
        session.command("press Open player");
        until(session, "\"Now Playing\"");
        session.command("press More");
        String card = until(session, "\"Audio & Playback\"");
        assertTrue(card, card.contains("\"Equalizer\"") && card.contains("\"1.0x\"") && card.contains("\"Sleep Timer\""));

        session.command("press Playback Speed");
        until(session, "\"2.0x Fast\"");
        session.command("press 1.5x");
        session.command("wait 0.5");
        PlaybackService service = (PlaybackService) StartSession.playbackService.get();
        assertEquals(1.5f, service.getPlayer().getPlaybackParameters().speed, 0.001f);
        assertTrue(session.screen(), !session.screen().contains("\"2.0x Fast\""));
        // At 1.5x the songs run out sooner and the queue goes on (Harbour Lights 12 s, Paper Compass 10 s).
        session.command("wait 16");
        assertEquals(2, service.getPlayer().getCurrentMediaItemIndex());

        session.command("press More");
        until(session, "\"1.5x\"");
        session.command("press Sleep Timer");
        until(session, "\"After This Song\"");
        session.command("press After This Song");
        assertTrue(SleepTimer.atSongEnd.getValue());

        // A duration replaces it; when the time is up the player stops and the timer is cleared.
        session.command("press More");
        until(session, "\"Sleep Timer\"");
        session.command("press Sleep Timer");
        until(session, "\"Turn Off Timer\"");
        session.command("press 15 Minutes");
        assertEquals(15, SleepTimer.selectedMinutes.getValue());
        // Turn Off Timer, offered while a timer is set, clears it.
        session.command("press More");
        until(session, "\"Sleep Timer\"");
        session.command("press Sleep Timer");
        until(session, "\"Turn Off Timer\"");
        session.command("press Turn Off Timer");
        assertEquals(null, SleepTimer.endTime.getValue());

        // The custom row leads to its own page, whose Start Timer sets its minutes.
        session.command("press More");
        until(session, "\"Sleep Timer\"");
        session.command("press Sleep Timer");
        until(session, "\"Custom Duration\"");
        session.command("press Custom Duration");
        until(session, "\"Start Timer\"");
        session.command("press Start Timer");
        assertEquals(30, SleepTimer.selectedMinutes.getValue());
        // In its last minute the timer fades the player (30 s left: a quarter of the volume).
        SleepTimer.endTime.setValue(SystemClock.elapsedRealtime() + 30_000L);
        session.command("wait 1");
        float volume = service.getSpeaker().getVolume();
        assertTrue(String.valueOf(volume), volume > 0.1f && volume < 0.5f);
        SleepTimer.endTime.setValue(SystemClock.elapsedRealtime() + 1500L);
        session.command("wait 2");
        assertTrue(((CurrentTrackHolder) controller.state.getValue()).status != PlayerState4.PLAYING);
        assertEquals(null, SleepTimer.endTime.getValue());
    }
}
