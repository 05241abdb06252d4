package app.aether.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start path: AetherApp (the manifest's application) and MainActivity's first screen. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StartSession.startContentServer();
    }

    @Test
    public void firstScreenShowsTabsAndTheShieldWarningAndAPressChangesIt() {
        StartSession session = StartSession.started();
        String first = session.screen();
        assertTrue(first, first.contains("(Library)") && first.contains("(Profile)"));
        // The shield's native module is not loaded here, so AetherApp raised its alert.
        assertTrue(first, first.contains("Security warning"));
        assertFalse(first, first.contains("\"Close\""));

        session.command("press Listen Together");
        assertTrue(session.screen().contains("\"Close\""));
    }

    @Test
    public void behindTheShieldNoWarningShows() {
        StartSession session = StartSession.startedBehindShield();
        String screen = session.screen();
        assertTrue(screen, screen.contains("(Listen)"));
        assertFalse(screen, screen.contains("Security warning"));
    }
}
