package app.core;

import java.util.List;

// Stand-in for Firestore's PatchMutation as DocumentReference makes it (the first commit's PatchMutation, left out,
// types its parts otherwise): the key, the parsed value, the field mask it writes, its precondition and transforms.
public final class MaskedMutation {
    public final DocumentKey key;
    public final MapValue value;
    public final FieldMask mask;
    public final Precondition precondition;
    public final List transforms;

    public MaskedMutation(DocumentKey key, MapValue value, FieldMask mask, Precondition precondition, List transforms) {
        this.key = key;
        this.value = value;
        this.mask = mask;
        this.precondition = precondition;
        this.transforms = transforms;
    }
}
