package app.aether.start;

import static app.aether.start.ScreenWait.until;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.room3.util.DBUtil;
import app.aether.AetherApp;
import app.core.AppContainer;
import app.core.Artist;
import app.core.Track;
import app.core.DaoQueryContinuation;
import java.util.Collections;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Search from the main screen, behind the shield check: the Discover tab (its explore shelves and moods), its field (its query kept in the search history; songs, artists and albums found), its mic, and a launch's search extra. */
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
        // Before a search the page shows its explore shelves and the mood row (HomeScreenKt.HomeScreen).
        String idle = until(session, "Ways In");
        assertTrue(idle, idle.contains("\"\u2728 Late Night Lofi\"") && idle.contains("\"Quick Picks\""));
        session.command("type Songs, artists, albums=harbour");
        session.command("press Search");
        String screen = until(session, "Harbour Lights");
        assertTrue(screen, screen.contains("\"Harbour Lights\""));
        // Only the track whose title holds the word is found.
        assertFalse(screen, screen.contains("Paper Compass"));

        // The query is kept in the search history, as the history list reads it (newest ten).
        AppContainer container = ((AetherApp) RuntimeEnvironment.getApplication()).getContainer();
        List<?> history = Collections.emptyList();
        for (int i = 0; i < 100 && history.isEmpty(); i++) {
            session.command("wait 0");
            history = (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> DBUtil.INSTANCE
                    .performSuspending(container.trackDao.getDatabase(), false, true, new DaoQueryContinuation(2, null, (byte) 8), continuation));
        }
        assertEquals(Collections.singletonList("harbour"), history);
        // Back to the idle page: the history's chip searches the query again.
        session.command("back");
        String recent = until(session, "\"Recent\"");
        assertTrue(recent, recent.contains("(Remove harbour from recent searches)"));
        session.command("press harbour");
        assertTrue(session.screen(), until(session, "Harbour Lights").contains("[field: harbour]"));
        // An album whose title holds the word is found under Albums; the answer's Albums chip keeps only the albums
        // (its songs go), and the album's card opens its page.
        session.command("type Songs, artists, albums=night");
        session.command("press Search");
        until(session, "\"Night Ferry\"");
        session.command("press Albums");
        for (int i = 0; i < 10 && (session.screen().contains("\"Slow Tide\"") || !session.screen().contains("\"Night Ferry\"")); i++) {
            session.command("wait 1");
        }
        assertFalse(session.screen(), session.screen().contains("\"Slow Tide\"") || !session.screen().contains("\"Night Ferry\""));
        session.command("press Night Ferry The Lanterns \u2022 2019");
        assertTrue(session.screen(), until(session, "(Save)").contains("\"Slow Tide\""));
    }

    @Test
    public void aLikedSongNeverPlayedIsAnAiPick() throws Exception {
        StartSession session = StartSession.startedBehindShield();
        AppContainer container = ((AetherApp) RuntimeEnvironment.getApplication()).getContainer();
        Track song = new Track("ytm:sa000000008", "Winter Orchard", Collections.singletonList(new Artist("Otto Brask", null)),
                null, null, null, null, false, null, null, true, null, null, 0);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> container.trackDao.setTrackLiked(song, true, cont));
        until(session, "Discover");
        session.command("press Discover");
        // The page's mix generator (MultiStepCoroutine kind 8) ranks the liked songs; without plays nothing else shows there.
        until(session, "Ways In");
        String screen = until(session, "AI Picks");
        assertTrue(screen, screen.substring(screen.indexOf("AI Picks"), screen.indexOf("Ways In")).contains("\"Winter Orchard\""));
    }

    @Test
    public void theSearchBarsMicNamesTheSongHeardAndSearchesIt() throws Exception {
        StartSession session = StartSession.startedBehindShield();
        session.command("press Discover");
        until(session, "(Recognize song)");
        session.command("hear sa000000004");
        session.command("press Recognize song");
        until(session, "\"Done\"");
        session.command("press Search");
        String screen = until(session, "\"Songs\"");
        assertTrue(screen, screen.contains("[field: Copper Sky Mira Vale]") && screen.contains("\"Copper Sky\"") && !screen.contains("\"Done\""));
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
        assertFalse(session.screen(), session.screen().contains("Nothing By That Name") || session.screen().contains("More songs"));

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
