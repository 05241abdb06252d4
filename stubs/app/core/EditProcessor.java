package app.core;

import java.util.List;

// Stand-in for Compose's EditProcessor: applies an input method's edit commands, in order, to a field's value
// and gives the field its next value.
public final class EditProcessor {
    private EditProcessor() {
    }

    public static TextFieldValue apply(TextFieldValue value, List<? extends EditCommand> commands) {
        EditingBuffer buffer = new EditingBuffer(value);
        for (EditCommand command : commands) {
            command.a(buffer);
        }
        return buffer.toValue();
    }
}
