package app.aether.start;

import static app.aether.start.ScreenWait.until;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import app.aether.AetherApp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Listen tab's page behind the shield check: the home feed the stand-in content server answers. */
@RunWith(RobolectricTestRunner.class)
public class HomePageStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StartSession.startContentServer();
    }

    @Test
    public void listenTabListsTheCatalogueAndComesBackAfterAnotherTab() throws Exception {
        StartSession session = StartSession.startedBehindShield();
        // The home page's shelves: albums, the catalogue's songs, artists.
        String home = until(session, "\"Harbour Lights\"");
        assertTrue(home, home.contains("\"Quick Picks\"") && home.contains("\"Harbour Lights\"") && home.contains("\"Winter Orchard\""));
        assertTrue(home, home.contains("\"Night Ferry \u2022 The Lanterns \u2022 2019\""));

        // A quick upward swipe on the list: the finger moves it 400 px, its fling's decay carries it on frame by frame.
        session.command("fling Quick Picks 0.6 0.4");
        assertTrue(session.screen(), session.screen().contains("(list scrolled to item 0, 400 px)"));
        session.command("wait 1");
        java.util.regex.Matcher flung = java.util.regex.Pattern.compile("\\(list scrolled to item 0, (\\d+) px\\)").matcher(session.screen());
        assertTrue(session.screen(), flung.find() && Integer.parseInt(flung.group(1)) > 1000);

        session.command("press Library");
        assertTrue(!session.screen().contains("\"Harbour Lights\""));
        session.command("press Listen");
        String again = until(session, "\"Harbour Lights\"");
        assertTrue(again, again.contains("\"Copper Sky\""));
    }

    @Test
    public void savedFilterChipsShowWhenCompleteAndUnreadableOnesAreDropped() throws Exception {
        SharedPreferences prefs = ((AetherApp) RuntimeEnvironment.getApplication()).getContainer().mediaStore.preferences;
        prefs.edit().putString("home_filters_cache", "[{\"t\":\"Rock\"").commit();
        StartSession session = StartSession.startedBehindShield();
        // Unreadable JSON: no chips, and the feed still loads.
        String home = until(session, "\"Harbour Lights\"");
        assertTrue(home, home.contains("\"Harbour Lights\"") && !home.contains("Rock"));

        // A chip needs a label, a source and a key; "p" is optional; other entries are skipped.
        prefs.edit().putString("home_filters_cache", "[{\"t\":\"Rock\",\"s\":\"FEmusic_home\",\"k\":\"ggMPOg1\"},"
                + "{\"t\":\"Jazz\",\"s\":\"FEmusic_home\"},7,{\"t\":\" \",\"s\":\"a\",\"k\":\"b\"},"
                + "{\"t\":\"Chill\",\"s\":\"a\",\"k\":\"b\",\"p\":null}]").commit();
        session.command("press Library");
        session.command("press Listen");
        String chips = until(session, "\"Harbour Lights\"");
        assertTrue(chips, chips.contains("\"Rock\"") && chips.contains("\"Chill\""));
        assertFalse(chips, chips.contains("Jazz"));
    }

    @Test
    public void anUnreachableMusicServiceIsToldWithItsMessageAndARetry() throws Exception {
        int port = StartSession.contentServer.getAddress().getPort();
        StartSession.contentServer.stop(0);
        try {
            String home = until(StartSession.startedBehindShield(), "The connection dropped");
            assertTrue(home, home.contains("\"Check your network and try again.\"") && home.contains("\"Retry\""));
        } finally {
            StartSession.contentServer = server.StandInServer.serve(port, java.nio.file.Paths.get("stubs/server/catalogue.tsv"));
        }
    }
}
