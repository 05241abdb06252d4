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
        // The feed's chips (HomeScreenKt2's filters): a chip loads the home page it names, here a genre's alone;
        // choosing it again brings the whole feed back.
        until(session, "\"Folk\"");
        session.command("press Folk");
        String folk = until(session, "\"Winter Orchard\"");
        assertTrue(folk, folk.contains("\"Folk \u2713\"") && !folk.contains("\"Harbour Lights\""));
        session.command("press Folk \u2713");
        until(session, "\"Harbour Lights\"");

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
        // With the music service out of reach no feed brings chips of its own: the page has the saved ones.
        withServerDown(() -> {
            StartSession session = StartSession.startedBehindShield();
            // Unreadable JSON: no chips.
            String home = until(session, "The connection dropped");
            assertFalse(home, home.contains("Rock"));

            // A chip needs a label, a source and a key; "p" is optional; other entries are skipped.
            prefs.edit().putString("home_filters_cache", "[{\"t\":\"Rock\",\"s\":\"FEmusic_home\",\"k\":\"ggMPOg1\"},"
                    + "{\"t\":\"Jazz\",\"s\":\"FEmusic_home\"},7,{\"t\":\" \",\"s\":\"a\",\"k\":\"b\"},"
                    + "{\"t\":\"Chill\",\"s\":\"a\",\"k\":\"b\",\"p\":null}]").commit();
            session.command("press Library");
            session.command("press Listen");
            String chips = until(session, "\"Chill\"");
            assertTrue(chips, chips.contains("\"Rock\""));
            assertFalse(chips, chips.contains("Jazz"));
        });
    }

    @Test
    public void anUnreachableMusicServiceIsToldWithItsMessageAndARetry() throws Exception {
        withServerDown(() -> {
            String home = until(StartSession.startedBehindShield(), "The connection dropped");
            assertTrue(home, home.contains("\"Check your network and try again.\"") && home.contains("\"Retry\""));
        });
    }

    interface Steps {
        void run() throws Exception;
    }

    /** Runs steps with the content server stopped, then serves the catalogue again on its port. */
    private static void withServerDown(Steps steps) throws Exception {
        int port = StartSession.contentServer.getAddress().getPort();
        StartSession.contentServer.stop(0);
        try {
            steps.run();
        } finally {
            StartSession.contentServer = server.StandInServer.serve(port, java.nio.file.Paths.get("stubs/server/catalogue.tsv"));
        }
    }
}
