package app.core;

// Stand-in for Compose's EditingBuffer under the name most edit commands take it by (see EditBuffer).
public final class EditingBuffer extends EditBuffer {
    public EditingBuffer(TextFieldValue value) {
        super(value.text.content, value.selection);
        if (value.composition != null) {
            m(TextRangeValue.start(value.composition.packed), TextRangeValue.end(value.composition.packed));
        }
    }
}
