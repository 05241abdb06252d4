package app.core;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;

import org.junit.Test;

// Title parsing that track matching rests on: the artist's own name before a dash is skipped, a
// feat. credit goes to the artists, version words become tags, and decorations don't count.
public class TitleParserTest {

    @Test
    public void splitsCreditsAndVersionWords() {
        ParseResult result = TitleParser.parse("The Lanterns - Paper Compass (feat. Mira Vale) - Radio Edit", "The Lanterns");
        assertEquals("Paper Compass", result.cleanTitle);
        assertEquals(Collections.singletonList("Mira Vale"), result.artists);
        assertEquals("paper compass", result.slowMatch.key);
        assertEquals(new LinkedHashSet<>(Collections.singletonList(VersionTag.RADIO_EDIT)), result.slowMatch.tags);
    }

    @Test
    public void remasterIsAVariantAndLiveATag() {
        ParseResult result = TitleParser.parse("Harbour Lights (Live) [Remastered 2019]", "");
        assertEquals(new LinkedHashSet<>(Collections.singletonList(VersionTag.LIVE)), result.slowMatch.tags);
        assertEquals(new LinkedHashSet<>(Collections.singletonList(VersionVariant.REMASTER)), result.slowMatch.variants);
        assertEquals("harbour lights", result.slowMatch.key);
    }

    @Test
    public void canonicalKeySpellsOutAmpersandAndPart() {
        assertEquals("rock and roll part 2", TitleParser.canonicalKey("Rock & Roll Pt. 2"));
        assertEquals(Arrays.asList("A", "B"), NameNormalizer.splitOnSeparators("A feat. B"));
    }
}
