package app.aether.start;

import static app.aether.start.ScreenWait.until;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Typing in the search field as a keyboard does: the edit commands add, delete and replace text in the field. */
@RunWith(RobolectricTestRunner.class)
public class TextFieldStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StartSession.startContentServer();
    }

    @Test
    public void typedTextIsEditedInPlaceAndSearched() throws Exception {
        StartSession session = StartSession.startedBehindShield();
        session.command("press Discover");
        session.command("type Songs, artists, albums=harbour lights");
        assertTrue(session.screen(), session.screen().contains("[field: harbour lights]"));
        // Backspacing "lights" and committing "lane" over the composing word leaves the rest as it was.
        session.command("type Songs, artists, albums=harbour lane");
        assertTrue(session.screen(), session.screen().contains("[field: harbour lane]"));
        // Clear empties the field and its hint shows again.
        session.command("press Clear");
        assertTrue(session.screen(), session.screen().contains("\"Songs, artists, albums\"") && session.screen().contains("[field: ]"));
        session.command("type Songs, artists, albums=harbour");
        session.command("press Search");
        String screen = until(session, "\"Harbour Lights\"");
        assertFalse(screen, screen.contains("harbour lane"));
    }
}
