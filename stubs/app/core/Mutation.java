package app.core;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Stand-in for Firestore's Mutation base as SetMutation and PatchMutation extend it: the document key it writes, its precondition
// (guard) and its field transforms (each a field path's entry with the FieldTransform applied to that field).
public abstract class Mutation {
    public final Object key;
    public final Precondition guard;
    public final List fieldTransforms;

    protected Mutation(Object key, Precondition guard, List fieldTransforms) {
        this.key = key;
        this.guard = guard;
        this.fieldTransforms = fieldTransforms;
    }

    public abstract FieldMask getFieldMask();

    public abstract FieldMask applyToLocalView(MutableDocument document, FieldMask previous, Overlay localWriteTime);

    public abstract void applyToRemoteDocument(MutableDocument document, Batch result);

    /** A mutation applies only to the document it names. */
    public final void validate(MutableDocument document) {
        if (!key.equals(document.documentKey)) {
            throw new IllegalArgumentException("Can only apply a mutation to a document with the same key");
        }
    }

    /** Each transform applied to the field's value in the local document. */
    public final HashMap buildMap(Overlay localWriteTime, MutableDocument document) {
        HashMap results = new HashMap();
        for (Map.Entry<String, FieldTransform> transform : (List<Map.Entry<String, FieldTransform>>) fieldTransforms) {
            ProtoValue previous = document.value == null ? null : document.value.get(transform.getKey());
            results.put(transform.getKey(), transform.getValue().apply(previous == null ? new ProtoValue() : previous));
        }
        return results;
    }

    /** The server's transform results, one for each transform in order, by field. */
    public final HashMap buildMapRemote(MutableDocument document, List serverResults) {
        if (serverResults.size() != fieldTransforms.size()) {
            throw new IllegalStateException("server transform result count (" + serverResults.size()
                    + ") should match field transform count (" + fieldTransforms.size() + ")");
        }
        HashMap results = new HashMap();
        for (int i = 0; i < serverResults.size(); i++) {
            results.put(((Map.Entry) fieldTransforms.get(i)).getKey(), serverResults.get(i));
        }
        return results;
    }

    public final boolean sameBase(Mutation other) {
        return key.equals(other.key) && guard.equals(other.guard);
    }

    public final int baseHash() {
        return key.hashCode() * 31 + guard.hashCode();
    }

    public final String baseString() {
        return "key=" + key + ", precondition=" + guard;
    }
}
