package app.aether.start;

import static app.aether.start.ScreenWait.until;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Search from the main screen, behind the shield check: the Discover tab's field, and a launch's search extra. */
@RunWith(RobolectricTestRunner.class)
public class SearchStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StartSession.startContentServer();
    }

    @Test
    public void aWordTypedOnTheDiscoverTabFindsTheTrack() throws Exception {
        StartSession session = StartSession.startedBehindShield();

        session.command("press Discover");
        assertFalse(session.screen(), session.screen().contains("Harbour Lights"));
        session.command("type Songs, artists, albums=harbour");
        session.command("press Search");
        String screen = until(session, "Harbour Lights");
        assertTrue(screen, screen.contains("\"Harbour Lights\""));
        // Only the track whose title holds the word is found.
        assertFalse(screen, screen.contains("Paper Compass"));
    }

    @Test
    public void aLaunchsSearchExtraOpensItsResults() throws Exception {
        StartSession session = StartSession.startedBehindShield("aether.search_query=compass");
        String screen = until(session, "Paper Compass");
        assertTrue(screen, screen.contains("\"Paper Compass\""));
    }

    @Test
    public void anUnmatchedWordShowsTheEmptyPageAndMoreThanFiveSongsCollapse() throws Exception {
        StartSession session = StartSession.startedBehindShield();
        session.command("press Discover");
        // A blank query is not submitted (the stand-in server would answer it with every song).
        session.command("type Songs, artists, albums=");
        session.command("press Search");
        session.command("wait 2");
        assertFalse(session.screen(), session.screen().contains("Harbour Lights"));

        session.command("type Songs, artists, albums=zzzq");
        session.command("press Search");
        String none = until(session, "Nothing By That Name");
        assertTrue(none, none.contains("\"Nothing By That Name\""));

        // Every catalogue song holds an "e": the first five show, the rest behind More songs.
        session.command("type Songs, artists, albums=e");
        session.command("press Search");
        String collapsed = until(session, "More songs");
        assertTrue(collapsed, collapsed.contains("\"Signal Fires\"") && collapsed.contains("\"More songs\""));
        assertFalse(collapsed, collapsed.contains("Winter Orchard") || collapsed.contains("Nothing By That Name"));
        session.command("press More songs");
        String open = session.screen();
        assertTrue(open, open.contains("\"Winter Orchard\"") && !open.contains("\"More songs\""));
    }
}
