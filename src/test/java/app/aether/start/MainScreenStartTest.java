package app.aether.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start path: AetherApp (the manifest's application), MainActivity's first screen and the shield over it. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StartSession.startContentServer();
    }

    @Test
    public void theShieldsNoticeLiesOverTheMainScreenAndItsTwoActionsRun() {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        StartSession session = new StartSession(new PrintStream(printed, true));
        assertTrue(session.start(StartSession.launchIntent(null, Collections.emptyList())));
        String first = session.screen();
        // The shield's native module is not loaded here, so AetherApp raised its alert.
        assertTrue(first, first.contains("(Library)") && first.contains("Security warning"));
        assertTrue(first, first.contains("\"Modified or Tampered App Blocked\"")
                && first.contains("\"Core native security module (libaether_shield.so) missing or stripped.\""));

        // The alert was raised once: the environment check that followed AetherApp's raised no other.
        assertEquals(1, printed.toString().split("log AetherShield: Shield Alert").length - 1);

        // Nothing under the notice is reachable.
        session.command("press Listen Together");
        assertFalse(session.screen().contains("\"Create Sync Room\""));
        assertTrue(printed.toString().contains("no control with the text \"Listen Together\""));

        session.command("press Official App");
        assertTrue(printed.toString(), printed.toString().contains("the device is asked to open: android.intent.action.VIEW https://site.example"));
        session.command("press Exit App");
        assertTrue(session.screen().startsWith("== MainActivity (finished) =="));
    }

    @Test
    public void behindTheShieldNothingBlocksTheScreen() {
        StartSession session = StartSession.started();
        session.command("behind-shield");
        String screen = session.screen();
        assertFalse(screen, screen.contains("Security Shield Alert"));
        session.command("press Listen Together");
        assertTrue(session.screen().contains("\"Create Sync Room\""));
    }
}
