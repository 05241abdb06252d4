/*
 * Calls the crash handler directly, then mimics a restart by attaching a second AetherApp to the
 * same base context and creating it, checking the pending file and the FA log tag after each
 * start.
 */
package app.aether;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.aether.start.StartSession;
import app.core.ShieldCheckLogger;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;

/** A crash is kept in pending-crash-upload.txt; the next start sends it only with the telemetry opt-in. */
@RunWith(RobolectricTestRunner.class)
public class ShieldCrashReportTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StartSession.startContentServer();
    }

    @Test
    public void theNextStartSendsTheCrashOnlyWithTheOptInAndDropsTheFileEitherWay() throws Exception {
        AetherApp app = (AetherApp) RuntimeEnvironment.getApplication();
        File pending = new File(app.getFilesDir(), "pending-crash-upload.txt");

        crash(app, "queue lost");
        assertTrue(new String(Files.readAllBytes(pending.toPath())).startsWith("Crash in thread player at "));
        // commit writes the flag synchronously, so it is in place before the next start reads it.
        app.getSharedPreferences("account", 0).edit().putBoolean("analytics_enabled", true).commit();
        nextStart(app);
        assertFalse(pending.exists());
        assertTrue(sent("previous_crash_recovered"));

        crash(app, "second");
        app.getSharedPreferences("account", 0).edit().putBoolean("analytics_enabled", false).commit();
        // Clearing the log keeps the first round's previous_crash_recovered line from passing the
        // second check.
        ShadowLog.clear();
        nextStart(app);
        assertFalse(pending.exists());
        assertFalse(sent("previous_crash_recovered"));
    }

    private static void crash(AetherApp app, String message) {
        // The exception arrives as if thrown on a thread named player, the name the file's first
        // line then reports.
        new ShieldCheckLogger(null, app).uncaughtException(new Thread("player"), new IllegalStateException(message));
    }

    /** The app created again in this process, as the next start would. */
    private static void nextStart(AetherApp app) {
        AetherApp next = new AetherApp();
        // Attaching the old base context gives the new instance the same files directory and
        // preferences the crash wrote to.
        shadowOf(next).callAttach(app.getBaseContext());
        next.onCreate();
    }

    private static boolean sent(String event) {
        return ShadowLog.getLogsForTag("FA").stream().anyMatch(item -> item.msg.contains(event));
    }
}
