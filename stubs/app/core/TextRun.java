package app.core;

// Stand-in for Compose's EditCommand under the other name the commands implement it by; each command writes
// one of these methods, and the others reach it.
public interface TextRun extends EditCommand {
    default void applySelection(EditingBuffer buffer) {
        apply(buffer);
    }

    default void apply(EditBuffer buffer) {
        a((EditingBuffer) buffer);
    }

    @Override
    default void a(EditingBuffer buffer) {
        applySelection(buffer);
    }
}
