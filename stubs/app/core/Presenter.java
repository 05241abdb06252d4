package app.core;

// Stand-in for Compose's text-field mouse selection observer as TaggedFunction3 kind 13 (a shift-click that extends the
// selection) reads it: the selection manager it serves (a Tracker) and its selection update, which the stand-in text
// field, keeping no selection layout, does not move.
public final class Presenter {
    public Tracker tracker;

    public void select(TextFieldValue value, long position, boolean isStartOfSelection, SelectMode adjustment) {
    }
}
