package app.core;

import java.util.List;

// Stand-in for Compose's TextFieldKeyInput: what a text field's key handler (ReferenceAdapter kind 20) reads and
// writes: the field's value and layout, whether it is editable, and where its next value goes.
public final class TextKeyHandler {
    /** Where the handler reads the field's current layout from (null while none is laid out). */
    public interface LayoutSource {
        LayoutInput resolve();
    }

    /** Marks that the field's value was touched by a key (the undo history takes its next snapshot). */
    public static final class Tracker {
        public boolean dirty;
    }

    public final TextFieldValue state;
    public final OffsetMapper layoutResult;
    public final LayoutSource layoutSource;
    public final boolean editable;
    public final de2 onValueChange;
    public final GoalState goalState = new GoalState();
    public final DeadKeyState deadKeys = new DeadKeyState();
    public final Tracker tracker = new Tracker();

    public TextKeyHandler(TextFieldValue state, OffsetMapper layoutResult, LayoutSource layoutSource, boolean editable, de2 onValueChange) {
        this.state = state;
        this.layoutResult = layoutResult;
        this.layoutSource = layoutSource;
        this.editable = editable;
        this.onValueChange = onValueChange;
    }

    /** Applies edit commands to the current value and hands the field the result. */
    public void apply(List<? extends EditCommand> commands) {
        onValueChange.invoke(EditProcessor.apply(state, commands));
    }

    /** Applies one edit command (TaggedFunction3 kind 8 hands each typed command here). */
    public void apply(EditCommand command) {
        apply(java.util.Collections.singletonList(command));
    }
}
