package app.aether.start;

import static app.aether.start.ScreenWait.until;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Behind the shield check, the home feed's links open their pages through the navigation tree
 * (ChartController's link handling, NavTreeKt.DrawIcon): the moods and genres with a genre's songs,
 * and the charts; back returns each time.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowsePagesStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StartSession.startContentServer();
    }

    @Test
    public void aGenreAndTheChartsOpenFromTheHomeFeed() throws Exception {
        StartSession session = StartSession.startedBehindShield();
        until(session, "\"Moods & Genres\"");
        session.command("press Moods & Genres");
        String genres = until(session, "\"Genres\"");
        assertTrue(genres, genres.contains("\"Indie\"") && genres.contains("\"Folk\""));
        assertFalse(genres, genres.contains("\"Quick Picks\""));

        session.command("press Electronic");
        String genre = until(session, "\"Copper Sky\"");
        assertTrue(genre, genre.contains("\"Glass Orchard\""));
        assertFalse(genre, genre.contains("\"Harbour Lights\""));

        session.command("back");
        until(session, "\"Genres\"");
        session.command("back");
        until(session, "\"Charts\"");
        session.command("press Charts");
        String chart = until(session, "\"Top Songs\"");
        // The newest release leads the chart.
        assertTrue(chart, chart.indexOf("\"Copper Sky\"") < chart.indexOf("\"Long Way Round\""));
    }
}
