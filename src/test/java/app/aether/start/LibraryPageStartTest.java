package app.aether.start;

import static app.aether.start.ScreenWait.until;

import static org.junit.Assert.assertTrue;

import java.time.LocalDate;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Behind the shield check, a song played long enough from the Listen page is counted into the
 * library's play history (PlaybackService's play count → the app's recorder → LibraryRepository), and
 * the Library tab's page lists it under its History mode.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryPageStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StartSession.startContentServer();
    }

    @Test
    public void aPlayedSongShowsInTheLibrarysHistory() throws Exception {
        StartSession session = StartSession.startedBehindShield();
        until(session, "\"Harbour Lights\"");
        session.command("press Harbour Lights");
        until(session, "(Pause)");
        // A play counts once heard for half the 12-second song.
        session.command("wait 8");

        session.command("press Library");
        String library = until(session, "\"Library\"");
        assertTrue(library, library.contains("\"History\""));
        session.command("toggle History");
        // The day's header (the player pill shows the song too, so the row is read under it).
        String day = "\"" + LocalDate.now() + "\"";
        String history = until(session, day);
        assertTrue(history, history.contains("[on] \"History\"") && history.contains(day + "\n[button]\n  \"Harbour Lights\"\n  \"The Lanterns"));
    }

    @Test
    public void eachEmptyModeShowsItsEmptyState() throws Exception {
        StartSession session = StartSession.startedBehindShield();
        session.command("press Library");
        until(session, "\"Library\"");
        // The playlists' Liked tile opens the liked songs' own page (no library modes on it): empty, its Sync.
        session.command("press Liked");
        String favorites = until(session, "(Sync)");
        assertTrue(favorites, !favorites.contains("\"Kept\""));
        session.command("back");
        until(session, "\"Library\"");
        session.command("toggle Liked");
        String liked = until(session, "\"No liked songs yet\"");
        assertTrue(liked, liked.contains("\"Tap the heart on Now Playing to keep a song here.\""));
        // Back from a page opened over it (Settings), the Library is in the mode it was in.
        session.command("press Settings");
        session.command("back");
        assertTrue(session.screen(), session.screen().contains("[on] \"Liked\""));
        session.command("toggle Kept");
        until(session, "\"No offline tracks yet\"");
        session.command("toggle History");
        until(session, "\"Nothing Played Yet\"");
    }
}
