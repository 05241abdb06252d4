package app.aether.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.aether.AetherApp;
import app.core.DownloadingState;
import app.core.UpdateManager;
import app.core.UpdateViewState;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Settings' Software Update "Check Now": the signed manifest's host is out of reach, so the check falls back to the
 * release feed (the stand-in server's newer release), and the changelog is made from its notes; the update card shows it
 * until Later or back puts it off. Install downloads the release's APK from the release host, and the verification
 * refuses it: the stand-in APK carries no signature, so no signer can be read from it ("corrupt").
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
        // The card shows the version and the changelog; Later puts it off, and so does back.
        assertTrue(ScreenWait.until(session, "Aether 3.7.1").contains("Catalogue of the stand-in server"));
        session.command("press Later");
        assertFalse(session.screen().contains("Aether 3.7.1"));
        session.command("press Check Now");
        ScreenWait.until(session, "Aether 3.7.1");
        session.command("back");
        assertFalse(session.screen().contains("Aether 3.7.1"));
        assertTrue(session.screen().contains("Check Now"));
        // Install: the prompt passes through the download (all of the asset's stated size), then the verdict shows.
        session.command("press Check Now");
        ScreenWait.until(session, "Aether 3.7.1");
        List<Object> states = new CopyOnWriteArrayList<>();
        Job watch = FlowKt.launchIn(FlowKt.onEach(updates.getState(), (value, continuation) -> {
            states.add(value);
            return Unit.INSTANCE;
        }), CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()));
        session.command("press Install");
        ScreenWait.until(session, "Not installed: corrupt");
        watch.cancel(null);
        long size = ((UpdateViewState.Changelog) state).getRelease().asset.size;
        assertTrue(states.toString(), size > 0 && states.stream().anyMatch(s -> s instanceof DownloadingState
                && ((DownloadingState) s).done == size && ((DownloadingState) s).total == size));
    }
}
