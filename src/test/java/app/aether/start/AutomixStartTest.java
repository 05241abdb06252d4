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

/** Behind the shield check, with Automix on in Sound settings the playing song mixes into the next one. */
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
        for (int i = 0; i < 300 && AutomixState.lastMix.getValue() == null; i++) {
            session.command("wait 0.1");
        }
        TransitionRequest mix = (TransitionRequest) AutomixState.lastMix.getValue();
        assertNotNull("no mix finished", mix);
        assertEquals("ytm:sa0000001", mix.getId());
        assertEquals("ytm:sa0000002", mix.getNextId());
        CurrentTrackHolder state = (CurrentTrackHolder) container.playerController.state.getValue();
        assertEquals(1, state.index);
        assertTrue(state.playing);
    }
}
