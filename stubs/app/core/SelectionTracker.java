package app.core;

// Stand-in for Compose's TextFieldSelectionManager, as a text field's selection magnifier reads it: the drag's
// position (null while nothing drags), the shown text, the handle being dragged (a CursorKind, or null), the field's
// value and state, and the mapping from the value's offsets to the shown text's (selection).
public final class SelectionTracker {
    public PackedOffset position;
    public TextAnnotation annotation;
    public MutableState cursorKind;
    public TextFieldValue range;
    public SectionState section;
    public OffsetMap selection;
    /** The field's onValueChange, its clipboard (an AndroidClipboard, or null) and its handle state (a HandleMode), as the copy uses them. */
    public kotlin.jvm.functions.Function1<TextFieldValue, kotlin.Unit> c;
    public Object g;
    public Object handleState;

    /** The field's value under the name the copy reads it by. */
    public TextFieldValue l() {
        return range;
    }

    /** setHandleState. */
    public void r(Object state) {
        this.handleState = state;
    }

    /** The field's value, onValueChange, clipboard and handle state under the names the cut (SuspendStepLambda kind 19) reads. */
    public TextFieldValue fieldValue() {
        return range;
    }

    public kotlin.jvm.functions.Function1<TextFieldValue, kotlin.Unit> getOnValueChange() {
        return c;
    }

    public Object getClipboard() {
        return g;
    }

    public void setHandleState(Object state) {
        r(state);
    }

    /** Whether the field takes edits (enabled and not read-only). */
    public boolean editable = true;

    public boolean editable() {
        return editable;
    }

    /** The undo manager's state: changed forces its next snapshot. */
    public final UndoState textState = new UndoState();

    public static final class UndoState {
        public boolean changed;
    }

    /** createTextFieldValue over the tree's other annotated text. */
    public static TextFieldValue createValue(StyledText text, long selection) {
        return b(new TextAnnotation(text.text), selection);
    }

    /** createTextFieldValue: text with a selection and no composition. */
    public static TextFieldValue b(TextAnnotation text, long selection) {
        return new TextFieldValue(text, selection, null);
    }

    /** As a selection registrar (DispatchLambda2 kind 2): the selectable subscribed last and its callbacks. */
    public Object[] subscription;

    public void register(ResourceLoader coordinates, Settings layout, OverlayPermissionAction strategy, SelectionCallback onEnd) {
        this.subscription = new Object[]{coordinates, layout, strategy, onEnd};
    }

    public PackedOffset getPosition() {
        return position;
    }

    public TextAnnotation getAnnotation() {
        return annotation;
    }

    public TextFieldValue getRange() {
        return range;
    }

    /** Compose's OffsetMapping: an offset in the value's text to the shown text's. */
    public interface OffsetMap {
        int select(int offset);
    }
}
