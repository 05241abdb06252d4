package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

// Korean lyrics romanize by the Revised Romanization rules the romanizer applies across syllables:
// a tail carries into a silent lead, n before r becomes ll, h aspirates the next consonant.
// Latin-only text is left alone (null).
public class TextRomanizerTest {

    @Test
    public void tailCarriesIntoSilentLead() {
        assertEquals("hangugeo", TextRomanizer.romanize("한국어", false));
    }

    @Test
    public void nBeforeRBecomesLl() {
        assertEquals("silla", TextRomanizer.romanize("신라", false));
    }

    @Test
    public void hTailAspiratesNextLead() {
        assertEquals("jota", TextRomanizer.romanize("좋다", false));
    }

    @Test
    public void latinTextIsNotRomanized() {
        assertNull(TextRomanizer.romanize("hello world", false));
    }
}
