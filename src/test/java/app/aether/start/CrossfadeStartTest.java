/*
 * Checks crossfading through the Crossfader held by the running PlaybackService.
 * startedWithOnlyCrossfade sets a 3 s Crossfade with Automix off in Settings, then returns to
 * Listen. The first test polls the crossfader's state while Harbour Lights ends. It records the
 * lowest volume of the crossfader's player during FADING and checks that the queue has moved on.
 * The second plays from an album page and checks no crossfade state appears before the next album
 * song takes over.
 */
package app.aether.start;

import static app.aether.start.ScreenWait.until;
import static app.aether.start.ScreenWait.untilPlaying;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.aether.AetherApp;
import app.aether.player.PlaybackService;
import app.core.AppContainer;
import app.core.AutomixState;
import app.core.CrossfadeState;
import app.core.Crossfader;
import app.core.CurrentTrackHolder;
import app.core.Track;
import app.core.UiTree;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Behind the shield check, with only a 3 s Crossfade set in Sound settings, the song's end fades into the next one. */
@RunWith(RobolectricTestRunner.class)
public class CrossfadeStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StartSession.startContentServer();
    }

    @Test
    public void theSongFadesIntoTheNextWithOnlyCrossfadeSet() throws Exception {
        StartSession session = startedWithOnlyCrossfade();
        AppContainer container = ((AetherApp) RuntimeEnvironment.getApplication()).getContainer();
        until(session, "\"Harbour Lights\"");
        session.command("press Harbour Lights");
        untilPlaying(session, container.playerController);
        // StartSession.playbackService holds the running service; its crossfader is the one the
        // settings changed.
        Crossfader crossfader = ((PlaybackService) StartSession.playbackService.get()).crossfader;
        assertEquals(3, crossfader.getSeconds());
        // The first song's id is kept so the track after the fade can be compared with it.
        String first = ((Track) ((CurrentTrackHolder) container.playerController.state.getValue()).queue.get(0)).trackId;
        // The fade starts in the song's last seconds: the next song comes in at low volume and rises.
        boolean faded = false;
        float lowest = 1f;
        // Runs for at most 600 steps of 0.1 s (60 s of session time). It ends early only once a
        // FADING state has been seen and the state is back to IDLE.
        for (int i = 0; i < 600 && !(faded && crossfader.getState() == CrossfadeState.IDLE); i++) {
            if (crossfader.getState() == CrossfadeState.FADING) {
                faded = true;
                lowest = Math.min(lowest, crossfader.getPlayer().getVolume());
            }
            session.command("wait 0.1");
        }
        assertTrue(faded);
        // A volume under 0.5 at some step shows the incoming song began quiet and rose.
        assertTrue(String.valueOf(lowest), lowest < 0.5f);
        CurrentTrackHolder state = (CurrentTrackHolder) container.playerController.state.getValue();
        // The queue position now points at a different song than the one first played.
        assertFalse(first.equals(((Track) state.queue.get(state.index)).trackId));
        assertTrue(state.playing);
    }

    /** Songs that follow each other on their album (its page numbers them) play on without a gap: no fade between them. */
    @Test
    public void anAlbumsNextSongFollowsWithoutAFade() throws Exception {
        StartSession session = startedWithOnlyCrossfade();
        AppContainer container = ((AetherApp) RuntimeEnvironment.getApplication()).getContainer();
        until(session, "\"Night Ferry \u2022 The Lanterns \u2022 2019\"");
        session.command("press Night Ferry \u2022 The Lanterns \u2022 2019");
        until(session, "\"Slow Tide\"");
        session.command("press Harbour Lights");
        untilPlaying(session, container.playerController);
        Crossfader crossfader = ((PlaybackService) StartSession.playbackService.get()).crossfader;
        boolean faded = false;
        // Loops while the first queue entry plays, up to 200 steps of 0.1 s. Any non-IDLE state
        // seen on the way counts as a fade.
        for (int i = 0; i < 200 && ((CurrentTrackHolder) container.playerController.state.getValue()).index == 0; i++) {
            faded |= crossfader.getState() != CrossfadeState.IDLE;
            session.command("wait 0.1");
        }
        CurrentTrackHolder state = (CurrentTrackHolder) container.playerController.state.getValue();
        // Paper Compass is the song that follows Harbour Lights on this album.
        assertEquals("Paper Compass", ((Track) state.queue.get(state.index)).title);
        assertFalse(faded);
    }

    /** A session behind the shield with a 3 s Crossfade and Automix off set in Sound settings, back on Listen. */
    static StartSession startedWithOnlyCrossfade() throws Exception {
        StartSession session = StartSession.startedBehindShield();
        session.command("press Profile");
        session.command("press Settings");
        // choose works on the host's UI tree root and must report success for each setting.
        assertTrue(SettingsPageTest.choose(UiTree.host().root, "Crossfade", "3"));
        assertTrue(SettingsPageTest.choose(UiTree.host().root, "Automix", "Off"));
        // A zero-length wait lets the session handle pending work, so automixEnabled shows the Off
        // choice before it is checked.
        session.command("wait 0");
        assertFalse(AutomixState.automixEnabled.getValue());
        session.command("press Listen");
        return session;
    }
}
