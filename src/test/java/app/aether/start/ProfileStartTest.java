package app.aether.start;

import static app.aether.start.ScreenWait.until;
import static app.aether.start.ScreenWait.untilPlaying;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;

import app.aether.AetherApp;
import app.core.AppContainer;
import app.core.ShieldState;
import app.core.WrappedCards;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.Collections;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * The Profile tab's page behind the shield check: the name ("You" with no saved name and nobody
 * signed in) and, once a song pressed on the Listen page has played long enough to count, the
 * summary of the play history: the hero card's first-listen month, the listening stats card and
 * the hours card, the top songs and the song stories.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StartSession.startContentServer();
    }

    @Test
    public void profileTabSumsUpWhatWasPlayed() throws Exception {
        // The last summary is kept in a static for the page's first frame; a fresh process has none.
        WrappedCards.wrappedData = null;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        StartSession session = new StartSession(new PrintStream(printed, true));
        ShieldState.verifiedState.setValue(false);
        assertTrue(session.start(StartSession.launchIntent(null, Collections.emptyList())));
        AppContainer container = ((AetherApp) RuntimeEnvironment.getApplication()).getContainer();

        session.command("press Profile");
        String empty = until(session, "\"You\"");
        assertTrue(empty, !empty.contains("Listening here since"));

        session.command("press Listen");
        until(session, "\"Harbour Lights\"");
        session.command("press Harbour Lights");
        untilPlaying(session, container.playerController);
        // A play counts at half the song's length (12 s here).
        session.command("wait 8");
        session.command("press Profile");
        String since = "\"Listening here since " + LocalDate.now().format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH)) + "\"";
        String played = until(session, since);
        assertTrue(played, played.contains("\"You\"") && played.contains("\"Export Card\""));
        // The stats card: "Harbour Lights" is a studio original of 12 s, by one artist, not explicit.
        assertTrue(played, played.contains("\"Studio originals\"\n\"100%\"") && played.contains("\"0:12\"\n\"Average song\""));
        assertTrue(played, played.contains("\"0%\"\n\"Collaborations\""));
        // The hours card: the play's hour and weekday.
        String day = LocalDate.now().getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH);
        assertTrue(played, played.contains("\"Most of all around ") && played.contains("\"" + day + " is your day\""));
        // The top songs and the song stories: the one song, played once.
        assertTrue(played, played.contains("\"Top Songs\"") && played.contains("\"1 play\"") && played.contains("\"Can't stop playing this week\""));
        // The top artists' deck: the one artist's card and its most played song.
        assertTrue(played, played.contains("\"N\u00ba 1 of 1\"") && played.contains("\"On repeat: Harbour Lights\""));
        // The listening story: its figures (one song) and its rings (the first, what you return to).
        assertTrue(played, played.contains("\"What It Adds Up To\"") && played.contains("\"1 different song\""));
        assertTrue(played, played.contains("\"How You Listen\"") && played.contains("\"Songs you return to\""));

        // Export Card saves the card as a PNG in Pictures/AETHER and offers it to the share sheet, naming the top artist.
        session.command("press Export Card");
        ShadowContentResolver resolver = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        for (int i = 0; i < 100 && resolver.getUpdateStatements().isEmpty(); i++) {
            session.command("wait 0.1");
        }
        ContentValues saved = resolver.getInsertStatements().get(0).getContentValues();
        assertTrue(saved.toString(), saved.getAsString("_display_name").startsWith("AETHER card ") && "Pictures/AETHER".equals(saved.getAsString("relative_path")));
        for (int i = 0; i < 50 && !printed.toString().contains("action.CHOOSER"); i++) {
            session.command("wait 0.1");
        }
        assertTrue(printed.toString(), printed.toString().contains("most played artist The Lanterns\""));

        // The name opens the name dialog; the saved name replaces "You".
        session.command("press You");
        session.command("type Your name=Ada");
        session.command("press Save");
        String named = until(session, "\"Ada\"");
        assertTrue(named, !named.contains("\"You\"") && !named.contains("\"Your name\""));
        // The next song's play, counted while the page shows, recomposes its rows (the artist's "On repeat" row crashed).
        for (int i = 0; i < 8 && !session.screen().contains("\"2 plays  \u00b7  0 min\""); i++) {
            session.command("wait 2");
        }
        until(session, "\"2 plays  \u00b7  0 min\"");
    }

}
