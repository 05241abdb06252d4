package app.core;

// Stand-in for Compose's TransformedText as a text field's scroll reads it: the mapping from the field's offsets to
// those of the text it shows.
public final class AlignmentSpec {
    public final OffsetMapper offsetMapping;

    public AlignmentSpec(OffsetMapper offsetMapping) {
        this.offsetMapping = offsetMapping;
    }
}
