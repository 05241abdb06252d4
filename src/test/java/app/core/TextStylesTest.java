/*
 * Tests TextStyles.applyUppercaseStyle. All-caps text such as NOW PLAYING gets the Garamond family
 * at 0.6 of the size and 0.72 of the line height, with 0.1 em spacing. Mixed-case text gets back
 * the very same style object.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class TextStylesTest {
    @Test
    public void allCapsTextGetsTheSmallerGaramondStyle() {
        TextStyle3 base = TextStyles.TITLE_LARGE;
        TextStyle3 caps = TextStyles.applyUppercaseStyle("NOW PLAYING", base);
        assertSame(FontFamilies.garamondFont, caps.fontFamily);
        assertEquals(TextUnits.valueOf(base.fontSize) * 0.6F, TextUnits.valueOf(caps.fontSize), 1e-4);
        assertEquals(TextUnits.valueOf(base.lineHeight) * 0.72F, TextUnits.valueOf(caps.lineHeight), 1e-4);
        assertEquals(FontWeight2.em(0.1), caps.letterSpacing);
    }

    @Test
    public void mixedCaseTextKeepsItsStyle() {
        TextStyle3 base = TextStyles.TITLE_LARGE;
        assertSame(base, TextStyles.applyUppercaseStyle("Now Playing", base));
    }
}
