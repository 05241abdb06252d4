/*
 * Schema for lite messages that covers only their unknown-field store. Merging goes through
 * SchemaSupport, and equality and hashing look only at unknown fields. serializedSize adds up a
 * per-entry item size and caches the total in the store.
 */
package app.core;

public final class UnknownFieldsSchema implements Schema {
    public final BaseMessage prototype;
    public final ExtensionHandler lite;
    public final WireFieldUtil unknownFieldsHelper;

    public UnknownFieldsSchema(WireFieldUtil wireFieldUtil, ExtensionHandler extensionHandler, BaseMessage baseMessage) {
        this.unknownFieldsHelper = wireFieldUtil;
        this.lite = extensionHandler;
        this.prototype = baseMessage;
    }

    @Override
    public final void mergeMessages(Object target, Object source) {
        SchemaSupport.mergeUnknownFields(this.unknownFieldsHelper, target, source);
    }

    @Override
    public final void makeImmutable(Object message) {
        this.unknownFieldsHelper.getClass();
        UnknownFieldStore unknownFields = ((LiteMessage) message).unknownFields;
        if (unknownFields.mutable) {
            unknownFields.mutable = false;
        }
        this.lite.getClass();
        FailFast.unsupported(message);
        throw null;
    }

    @Override
    public final boolean isInitialized(Object message) {
        this.lite.getClass();
        FailFast.unsupported(message);
        throw null;
    }

    @Override
    public final LiteMessage newInstance() {
        // A LiteMessage prototype yields a fresh mutable instance from newMutableInstance.
        boolean isLite = this.prototype instanceof LiteMessage;
        BaseMessage message = this.prototype;
        if (isLite) {
            return ((LiteMessage) message).newMutableInstance();
        }
        return ((LiteMessageBuilder) ((LiteMessage) message).dispatch(5)).buildPartial();
    }

    @Override
    public final void writeTo(Object message, MessageWriter writer) {
        this.lite.getClass();
        FailFast.unsupported(message);
        throw null;
    }

    @Override
    public final boolean contentEquals(LiteMessage first, LiteMessage second) {
        this.unknownFieldsHelper.getClass();
        // Only the unknown-field stores are compared, so two messages with equal stores count as
        // equal here whatever else they hold.
        if (!first.unknownFields.equals(second.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public final int contentHashCode(LiteMessage message) {
        this.unknownFieldsHelper.getClass();
        // Matches contentEquals by hashing only the unknown-field store.
        return message.unknownFields.hashCode();
    }

    @Override
    public final void mergeFromReader(Object message, FieldReader reader, EmptyMaps registry) {
        this.unknownFieldsHelper.getClass();
        WireFieldUtil.getUnknownFields(message);
        this.lite.getClass();
        message.getClass();
        throw new ClassCastException();
    }

    @Override
    public final int serializedSize(LiteMessage message) {
        this.unknownFieldsHelper.getClass();
        UnknownFieldStore unknownFields = message.unknownFields;
        int cached = unknownFields.cachedSize;
        // -1 marks a size not yet computed. Once a size is stored, it is returned without
        // rechecking the entries, and an empty store computes and caches 0.
        if (cached != -1) {
            return cached;
        }
        int size = 0;
        for (int i = 0; i < unknownFields.count; i++) {
            // The low three bits of each tag hold the wire type, so tag 42 gives field number 5.
            int fieldNumber = unknownFields.tags[i] >>> 3;
            ByteChunk value = (ByteChunk) unknownFields.values[i];
            // two tags for field 1, the field number under field 2 and the bytes under field 3
            size += WireSizes.bytesFieldSize(3, value) + (WireSizes.tagSize(2) + WireSizes.varintSize(fieldNumber) + (WireSizes.tagSize(1) * 2));
        }
        unknownFields.cachedSize = size;
        return size;
    }
}
