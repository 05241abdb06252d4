package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

// The player's title lines: trailing bracketed parts and version suffixes come off the title.
public class PlayerComponentsTest {

    @Test
    public void bracketsAndVersionSuffixesComeOffInReadingOrder() {
        AccountTarget parts = PlayerComponents.splitTitle("Song - 2011 Remastered Version (feat. X) [Live]");
        assertEquals("Song", parts.first);
        assertEquals("2011 Remastered Version  \u00b7  feat. X  \u00b7  Live", parts.second);
    }

    @Test
    public void aTitleThatIsOnlyABracketStaysWhole() {
        AccountTarget parts = PlayerComponents.splitTitle(" (Intro) ");
        assertEquals("(Intro)", parts.first);
        assertNull(parts.second);
    }
}
