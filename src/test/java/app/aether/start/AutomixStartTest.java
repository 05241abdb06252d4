package app.aether.start;

import static app.aether.start.ScreenWait.until;
import static app.aether.start.ScreenWait.untilPlaying;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.aether.AetherApp;
import app.core.AppContainer;
import app.core.AutomixState;
import app.core.CurrentTrackHolder;
import app.core.TransitionRequest;
import app.core.UiTree;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Behind the shield check, with Automix on in Sound settings the playing song mixes into the next one, shown "Mixing In" in Up next meanwhile. */
@RunWith(RobolectricTestRunner.class)
public class AutomixStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StartSession.startContentServer();
    }

    @Test
    public void theSongMixesIntoTheNextWithAutomixOn() throws Exception {
        StartSession session = StartSession.startedBehindShield();
        AppContainer container = ((AetherApp) RuntimeEnvironment.getApplication()).getContainer();
        session.command("press Profile");
        session.command("press Settings");
        assertTrue(session.screen(), SettingsPageTest.choose(UiTree.host().root, "Automix", "On"));
        session.command("wait 0");
        assertTrue(AutomixState.automixEnabled.getValue());

        session.command("press Listen");
        until(session, "\"Harbour Lights\"");
        session.command("press Harbour Lights");
        untilPlaying(session, container.playerController);
        session.command("press Open player");
        until(session, "(Up next)");
        session.command("press Up next");
        // While the mix runs, Up next leads with the incoming song marked "Mixing In".
        boolean mixingShown = false;
        // The mix is asked for in a song's last seconds, on the service's two-second tick; a song
        // whose tick comes too late for a mix plays out and the next one is mixed instead.
        for (int i = 0; i < 600 && AutomixState.lastMix.getValue() == null; i++) {
            session.command("wait 0.1");
            mixingShown |= session.screen().contains("\"Mixing In\"");
        }
        assertTrue(mixingShown);
        TransitionRequest mix = (TransitionRequest) AutomixState.lastMix.getValue();
        assertNotNull("no mix finished: enabled " + AutomixState.automixEnabled.getValue() + ", queued " + AutomixState.queued.getValue()
                + ", current " + AutomixState.current.getValue() + ", requests " + AutomixState.requests.getValue()
                + ", player " + container.playerController.state.getValue(), mix);
        CurrentTrackHolder state = (CurrentTrackHolder) container.playerController.state.getValue();
        // The incoming song plays on from the mix.
        assertEquals(mix.getNextId(), ((app.core.Track) state.queue.get(state.index)).trackId);
        assertTrue(state.playing);
    }
}
