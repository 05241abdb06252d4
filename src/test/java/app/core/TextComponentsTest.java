/*
 * Tests TextComponents.copyWithScale. Font size, sp letter spacing and line height are multiplied
 * by the factor, em letter spacing is kept as it is, and a factor of 1 returns the same style
 * object.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TextComponentsTest {
    @Test
    public void shrinkingScalesSizeSpLetterSpacingAndLineHeight() {
        TextStyle3 style = new TextStyle3(ColorValue.unspecified, TextUnits.sp(30), null, null, null, null,
                TextUnits.sp(2), 0, TextUnits.sp(36), null, 0);
        // At 0.5, the 30 sp size becomes 15, the 2 sp spacing becomes 1 and the 36 sp line height
        // becomes 18.
        TextStyle3 shrunk = TextComponents.copyWithScale(style, 0.5f);
        assertEquals(TextUnits.sp(15), shrunk.fontSize);
        assertEquals(TextUnits.sp(1), shrunk.letterSpacing);
        assertEquals(TextUnits.sp(18), shrunk.lineHeight);
    }

    @Test
    public void emLetterSpacingFollowsTheFontSizeUnscaled() {
        TextStyle3 style = new TextStyle3(ColorValue.unspecified, TextUnits.sp(30), null, null, null, null,
                TextUnits.em(0.1), 0, TextUnits.sp(36), null, 0);
        // Em spacing is relative to the font size, so halving the size already halves its effect.
        assertEquals(TextUnits.em(0.1), TextComponents.copyWithScale(style, 0.5f).letterSpacing);
    }

    @Test
    public void fullScaleKeepsTheStyle() {
        TextStyle3 style = TextStyles.TITLE_LARGE;
        // assertSame shows that no copy is made at 1.0.
        assertSame(style, TextComponents.copyWithScale(style, 1.0f));
    }
}
