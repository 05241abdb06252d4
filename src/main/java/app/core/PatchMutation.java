/*
 * Patch-style mutation that writes only the fields listed in its mask, taking their values from
 * its MapValue, then applies the field transform results on top. Remote and local application both
 * call validate and check the precondition guard first. They differ in where the transform values
 * come from, which key the record gets and the state it ends in. For the local view it also
 * reports the widened set of changed fields.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class PatchMutation extends Mutation
{
    public final MapValue value;
    public final FieldMask mask;
    
    public PatchMutation(final DocumentKey key, final MapValue value, final FieldMask mask, final Precondition condition) {
        this(key, value, mask, condition, new ArrayList());
    }
    
    public PatchMutation(final DocumentKey key, final MapValue value, final FieldMask mask, final Precondition condition, final List list) {
        super(key, condition, list);
        this.value = value;
        this.mask = mask;
    }
    
    /**
     * Maps each non-empty path in the mask to this value's content at that path; an empty path is
     * skipped.
     */
    public final HashMap buildMaskMap() {
        final HashMap hashMap = new HashMap();
        for (final FieldPathRef fieldKey : (HashSet<FieldPathRef>)this.mask.mask) {
            if (!fieldKey.isEmpty()) {
                hashMap.put(fieldKey.path, this.value.valueAt(fieldKey));
            }
        }
        return hashMap;
    }
    
    @Override
    public final void applyToRemoteDocument(final MutableDocument record, final Batch result) {
        this.validate(record);
        // A failed precondition on the server result turns the record into an empty map of kind 4
        // under the result's key, with state 2.
        if (!this.guard.matches(record)) {
            record.key = result.key;
            record.kind = 4;
            record.value = new MapValue(new HashMap());
            record.state = 2;
            return;
        }
        final HashMap hashMap = this.buildMapRemote(record, result.values);
        final MapValue data = record.data();
        // Mask values are set before the transform results, so on a path present in both, the
        // transform result is applied last.
        data.setData(this.buildMaskMap());
        data.setData(hashMap);
        record.write(result.key, data);
        record.state = 2;
    }
    
    @Override
    public final FieldMask applyToLocalView(final MutableDocument record, final FieldMask fieldSet, final Overlay time) {
        this.validate(record);
        if (!this.guard.matches(record)) {
            // When the precondition fails locally, the record is untouched and the incoming mask
            // is returned as is.
            return fieldSet;
        }
        final HashMap hashMap = this.buildMap(time, record);
        final HashMap buildMaskMap = this.buildMaskMap();
        final MapValue data = record.data();
        data.setData(buildMaskMap);
        data.setData(hashMap);
        record.write(record.key, data);
        record.state = 1;
        record.key = MutationState.COMMITTED;
        if (fieldSet == null) {
            return null;
        }
        // Builds the union of the incoming mask, this mask and each transformed field; {a} with
        // mask {b} and a transform on c gives {a, b, c}.
        final HashSet set = new HashSet(fieldSet.mask);
        set.addAll(this.mask.mask);
        final ArrayList list = new ArrayList();
        for (final Map.Entry change : (List<Map.Entry>)this.fieldTransforms) {
            list.add(new FieldPathRef((String) change.getKey()));
        }
        set.addAll(list);
        return new FieldMask(set);
    }
    
    @Override
    public final FieldMask getFieldMask() {
        return this.mask;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && this.getClass() == o.getClass()) {
            final PatchMutation patchMutation = (PatchMutation)o;
            return this.sameBase(patchMutation) && this.value.equals(patchMutation.value) && this.fieldTransforms.equals(patchMutation.fieldTransforms);
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        return this.value.hashCode() + this.baseHash() * 31;
    }
    
    @Override
    public final String toString() {
        return "PatchMutation{" + this.baseString() + ", mask=" + this.mask + ", value=" + this.value + "}";
    }
}
