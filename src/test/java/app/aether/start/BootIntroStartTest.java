package app.aether.start;

import static app.aether.start.ScreenWait.until;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.aether.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The intro (HomeScreenKt2.BootScreen): it heads the Listen page on the process's first launch only. */
@RunWith(RobolectricTestRunner.class)
public class BootIntroStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StartSession.startContentServer();
    }

    @Test
    public void theIntroShowsOncePerProcessAndNotWhenAskedToPlay() throws Exception {
        MainActivity.booted = false;
        String first = until(StartSession.startedBehindShield("aether.play_query=orchard"), "\"Quick Picks\"");
        assertFalse(first, first.contains("\"N\u00ba "));

        MainActivity.booted = false;
        String intro = until(StartSession.startedBehindShield(), "\"Quick Picks\"");
        // The "Listen" title over the art, then the date pill (read out as "AETHER." and its date), above the feed.
        assertTrue(intro, intro.startsWith("== MainActivity ==\n\"Listen\"\n(AETHER. N\u00ba "));

        String again = until(StartSession.startedBehindShield(), "\"Quick Picks\"");
        assertFalse(again, again.contains("\"N\u00ba "));
    }
}
