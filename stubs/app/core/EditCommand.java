package app.core;

// Stand-in for Compose's EditCommand: one change an input method asks of a text field's editing buffer.
public interface EditCommand {
    void a(EditingBuffer buffer);
}
