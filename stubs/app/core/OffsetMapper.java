package app.core;

// Stand-in for Compose's OffsetMapping: maps offsets between a field's text and its shown (transformed) text.
public interface OffsetMapper {
    int toTransformed(int offset);

    int toOriginal(int offset);

    /** toTransformed under the name AutomixLambda kind 21 calls. */
    default int map(int offset) {
        return toTransformed(offset);
    }

    /** toTransformed under the name the text cursor's drawing calls. */
    default int b(int offset) {
        return toTransformed(offset);
    }
}
