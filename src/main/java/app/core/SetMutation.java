/*
 * A mutation that replaces a document's contents with its stored map value plus the results of its
 * field transforms. On the local view it applies only when the precondition guard matches, and it
 * then returns null where a field mask would go. Against a remote result it applies without the
 * guard, using the batch's key and transform values. Equality covers the shared base, the value
 * and the field transforms.
 */
package app.core;

import java.util.HashMap;
import java.util.List;

public final class SetMutation extends Mutation {
    public final MapValue value;

    public SetMutation(DocumentKey schema, MapValue mapValue, Precondition precondition, List list) {
        super(schema, precondition, list);
        this.value = mapValue;
    }

    @Override
    public FieldMask getFieldMask() {
        return null;
    }

    @Override
    public FieldMask applyToLocalView(MutableDocument mutableDocument, FieldMask document, Overlay overlay) {
        validate(mutableDocument);
        if (!this.guard.matches(mutableDocument)) {
            // When the precondition fails, the document is left untouched and the incoming mask is
            // passed through unchanged.
            return document;
        }
        HashMap buildMap = buildMap(overlay, mutableDocument);
        // Builds a new MapValue from value.copy() and overlays the transform results from buildMap
        // before writing.
        MapValue mapValue = new MapValue(this.value.copy());
        mapValue.setData(buildMap);
        mutableDocument.write(mutableDocument.key, mapValue);
        mutableDocument.state = 1;
        mutableDocument.key = MutationState.COMMITTED;
        return null;
    }

    @Override
    public void applyToRemoteDocument(MutableDocument mutableDocument, Batch batch) {
        validate(mutableDocument);
        MapValue mapValue = new MapValue(this.value.copy());
        mapValue.setData(buildMapRemote(mutableDocument, batch.values));
        mutableDocument.write(batch.key, mapValue);
        // Remote application sets state 2, while the local path sets state 1.
        mutableDocument.state = 2;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SetMutation.class != obj.getClass()) {
            return false;
        }
        SetMutation setMutation = (SetMutation) obj;
        return sameBase(setMutation) && this.value.equals(setMutation.value) && this.fieldTransforms.equals(setMutation.fieldTransforms);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // The hash leaves out fieldTransforms; mutations that are equal still hash alike, because
        // equals also requires the same value and base.
        return this.value.hashCode() + (baseHash() * 31);
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SetMutation{");
        sb.append(baseString());
        sb.append(", value=");
        sb.append(this.value);
        sb.append("}");
        return sb.toString();
    }
}
