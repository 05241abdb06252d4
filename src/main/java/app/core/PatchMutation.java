package app.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Mutation that writes only the fields in its mask, then applies field transforms on top.
 */
public final class PatchMutation extends BaseMutation
{
    public final ObjectData value;
    public final FieldSet mask;
    
    public PatchMutation(final RecordKey key, final ObjectData value, final FieldSet mask, final WriteCondition condition) {
        this(key, value, mask, condition, new ArrayList());
    }
    
    public PatchMutation(final RecordKey key, final ObjectData value, final FieldSet mask, final WriteCondition condition, final List list) {
        super(key, condition, list);
        this.value = value;
        this.mask = mask;
    }
    
    public final HashMap buildMaskMap() {
        final HashMap hashMap = new HashMap();
        for (final FieldKey fieldKey : (HashSet<FieldKey>)this.mask.fields) {
            // Empty field keys are skipped, so they never write to the record.
            if (!fieldKey.isEmpty()) {
                hashMap.put(fieldKey, this.value.get(fieldKey));
            }
        }
        return hashMap;
    }
    
    @Override
    public final void applyPatch(final MutableRecord record, final ServerResult result) {
        this.checkKey(record);
        // A failed precondition leaves the record at the server version with empty data and kind
        // 4.
        if (!this.precondition.isMetBy(record)) {
            record.version = result.version;
            record.kind = 4;
            record.data = new ObjectData();
            record.state = 2;
            return;
        }
        final HashMap hashMap = this.computeServerValues(record, result.transformResults);
        final ObjectData data = record.data;
        data.setAll(this.buildMaskMap());
        // Transform results are applied after the masked values, so a transformed field keeps the
        // server's value.
        data.setAll(hashMap);
        record.update(result.version, data);
        record.state = 2;
    }
    
    @Override
    public final FieldSet applyMask(final MutableRecord record, final FieldSet fieldSet, final WriteTime time) {
        this.checkKey(record);
        // A failed precondition changes nothing and returns the incoming field set as is.
        if (!this.precondition.isMetBy(record)) {
            return fieldSet;
        }
        final HashMap hashMap = this.computeLocalValues(time, record);
        final HashMap buildMaskMap = this.buildMaskMap();
        final ObjectData data = record.data;
        data.setAll(buildMaskMap);
        data.setAll(hashMap);
        record.update(record.version, record.data);
        record.state = 1;
        // The version is reset after the update because the record now holds unconfirmed local
        // changes.
        record.version = Version.NONE;
        // A null field set stays null and is not widened.
        if (fieldSet == null) {
            return null;
        }
        // The result is the union of the incoming fields, the masked fields and the transformed
        // fields.
        final HashSet set = new HashSet(fieldSet.fields);
        set.addAll(this.mask.fields);
        final ArrayList list = new ArrayList();
        for (final FieldChange change : (List<FieldChange>)this.transforms) {
            list.add(change.field);
        }
        set.addAll(list);
        return new FieldSet(set);
    }
    
    @Override
    public final FieldSet getMask() {
        return this.mask;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && this.getClass() == o.getClass()) {
            final PatchMutation patchMutation = (PatchMutation)o;
            // The mask is not compared, so two patches with the same value and transforms but
            // different masks are equal.
            return this.sameBase(patchMutation) && this.value.equals(patchMutation.value) && this.transforms.equals(patchMutation.transforms);
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // For example, a base hash of 2 and a value hash of 5 give 5 + 62 = 67.
        return this.value.hashCode() + this.baseHash() * 31;
    }
    
    @Override
    public final String toString() {
        return "PatchMutation{" + this.baseString() + ", mask=" + this.mask + ", value=" + this.value + "}";
    }
}
