package app.aether.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.aether.AetherApp;
import app.core.UpdateManager;
import app.core.UpdateViewState;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Settings' Software Update "Check Now": the signed manifest's host is out of reach, so the check falls back to the
 * release feed (the stand-in server's newer release), and the changelog is made from its notes.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StartSession.startContentServer();
    }

    @Test
    public void checkNowBringsTheNewerReleasesChangelog() throws Exception {
        StartSession session = StartSession.startedBehindShield();
        session.command("press Profile");
        session.command("press Settings");
        session.command("press Check Now");
        UpdateManager updates = ((AetherApp) RuntimeEnvironment.getApplication()).getContainer().updateManager;
        for (int i = 0; i < 40 && !(updates.getState().getValue() instanceof UpdateViewState.Changelog); i++) {
            session.command("wait 0.5");
        }
        UpdateViewState state = updates.getState().getValue();
        assertTrue(String.valueOf(state), state instanceof UpdateViewState.Changelog);
        UpdateViewState.Changelog changelog = (UpdateViewState.Changelog) state;
        assertEquals("v3.7.1", changelog.getRelease().tagName);
        assertEquals("[Catalogue of the stand-in server]", changelog.getBullets().toString());
        assertTrue(updates.getBusy().getValue());
    }
}
