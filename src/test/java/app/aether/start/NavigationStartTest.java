package app.aether.start;

import static app.aether.start.ScreenWait.until;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The main shell behind the shield check: the page on top of the back stack is the one
 * NavTreeKt.DrawIcon composes for its destination; each tab shows its root page, pages opened from
 * their controls stack over it and back returns to the page under them.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StartSession.startContentServer();
    }

    @Test
    public void eachTabShowsItsPageAndBackReturnsFromOpenedPages() throws Exception {
        StartSession session = StartSession.startedBehindShield();
        until(session, "\"Quick Picks\"");

        // An album card, then an artist card, each over the Listen page.
        session.command("press Night Ferry \u2022 The Lanterns \u2022 2019");
        String album = until(session, "\"Slow Tide\"");
        assertFalse(album, album.contains("\"Quick Picks\""));
        session.command("back");
        until(session, "\"Quick Picks\"");

        session.command("press Discover");
        assertTrue(session.screen(), session.screen().contains("Songs, artists, albums"));
        session.command("press Library");
        assertTrue(session.screen(), session.screen().contains("\"Library\""));

        // Settings opens over the tab shown; back returns to it.
        session.command("press Settings");
        String settings = until(session, "\"Sound\"");
        assertFalse(settings, settings.contains("\"Library\""));
        session.command("back");
        assertTrue(session.screen(), session.screen().contains("\"Library\""));

        session.command("press Listen");
        until(session, "\"Quick Picks\"");

        // A quick drag across the tab strip from Listen flings it on to Discover (SnapScroller; the events come
        // in one go, so the release's speed picks the tab).
        session.command("drag Listen Discover Library Profile 0.1 0.6");
        assertTrue(session.screen(), session.screen().contains("Songs, artists, albums"));
    }
}
