package app.aether.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The notices inbox from the Profile tab's bell: the content server's notices, one dismissed, then all cleared. */
@RunWith(RobolectricTestRunner.class)
public class NoticesInboxStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StartSession.startContentServer();
    }

    @Test
    public void theInboxListsDismissesAndClears() throws Exception {
        StartSession session = StartSession.startedBehindShield();
        session.command("press Profile");
        session.command("press Notifications");
        String inbox = ScreenWait.until(session, "New album: Afterglow");
        assertTrue(inbox, inbox.contains("\"Broadcasts & Notices\""));
        assertTrue(inbox, inbox.contains("\"Afterglow by Mira Vale (2021) is in the catalogue.\""));

        // The first card's dismiss button takes that notice away and keeps the others.
        session.command("press ✕");
        ScreenWait.until(session, "New album: Field Notes");
        for (int i = 0; i < 600 && session.screen().contains("New album: Afterglow"); i++) {
            Thread.sleep(50);
            session.command("wait 0");
        }
        assertFalse(session.screen(), session.screen().contains("New album: Afterglow"));

        session.command("press Clear All");
        String cleared = ScreenWait.until(session, "You're all caught up!");
        assertFalse(cleared, cleared.contains("Field Notes"));
        // Back closes the inbox and leaves the Profile tab under it.
        session.command("back");
        assertTrue(session.screen(), !session.screen().contains("Broadcasts & Notices") && session.screen().contains("\"You\""));
    }
}
