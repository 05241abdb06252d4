package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import org.junit.Test;

/** The edit commands a keyboard sends to a text field, applied to its value. */
public class EditCommandsTest {

    private static TextFieldValue value(String text, int start, int end) {
        return new TextFieldValue(new TextAnnotation(text), TextRangeValue.pack(start, end), null);
    }

    private static TextFieldValue apply(TextFieldValue value, EditCommand... commands) {
        return EditProcessor.apply(value, Arrays.asList(commands));
    }

    @Test
    public void deletingAroundTheCursorCountsASurrogatePairAsOneCodePoint() {
        // "a😀|b😀c": one code point before the cursor is the emoji, two after are "b" and the emoji.
        TextFieldValue typed = apply(value("a\uD83D\uDE00b\uD83D\uDE00c", 3, 3), new DeleteSurroundingCodePoints(1, 2));
        assertEquals("ac", typed.text.content);
        assertEquals(TextRangeValue.pack(1, 1), typed.selection);
        // Past either end of the text only what is there goes.
        assertEquals("", apply(value("ab", 1, 1), new DeleteSurroundingCodePoints(5, 5)).text.content);
        assertThrows(IllegalArgumentException.class, () -> new DeleteSurroundingCodePoints(-1, 0));
    }

    @Test
    public void aSelectionIsHeldWithinTheTextAndOrdered() {
        assertEquals(TextRangeValue.pack(1, 4), apply(value("word", 0, 0), new SetSelectionCommand(9, 1)).selection);
        assertEquals(TextRangeValue.pack(0, 0), apply(value("word", 2, 2), new SetSelectionCommand(-3, -1)).selection);
    }

    @Test
    public void aComposingRegionIsReplacedByTheCommittedTextAndAnEmptyOneClearsIt() {
        TextFieldValue composing = apply(value("the harb", 8, 8), new SetComposingRegionCommand(8, 4));
        assertEquals(new TextRangeValue(TextRangeValue.pack(4, 8)), composing.composition);
        TextFieldValue committed = apply(composing, new InsertTextCommand("harbour", 1));
        assertEquals("the harbour", committed.text.content);
        assertEquals(TextRangeValue.pack(11, 11), committed.selection);
        assertNull(committed.composition);
        assertNull(apply(composing, new SetComposingRegionCommand(2, 2)).composition);
    }
}
