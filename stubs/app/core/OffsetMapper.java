package app.core;

// Stand-in for Compose's OffsetMapping: maps offsets between a field's text and its shown (transformed) text.
public interface OffsetMapper {
    int toTransformed(int offset);

    int toOriginal(int offset);
}
