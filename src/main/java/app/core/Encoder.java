package app.core;

import kotlinx.serialization.encoding.CompositeEncoder;

/** kotlinx's Encoder as a StructSerializer writes it: beginStructure gives the structure's element writer. */
public final class Encoder {
    public final kotlinx.serialization.encoding.Encoder encoder;
    public final CompositeEncoder structure;

    public Encoder(kotlinx.serialization.encoding.Encoder encoder, CompositeEncoder structure) {
        this.encoder = encoder;
        this.structure = structure;
    }

    public Encoder beginStructure(Descriptor descriptor) {
        return new Encoder(encoder, encoder.beginStructure(descriptor));
    }

    public void encodeSerializableElement(Descriptor descriptor, int index, Serializer serializer, Object value) {
        structure.encodeSerializableElement(descriptor, index, serializer, value);
    }

    public void encodeDoubleElement(Descriptor descriptor, int index, double value) {
        structure.encodeDoubleElement(descriptor, index, value);
    }

    public void encodeStringElement(Descriptor descriptor, int index, String value) {
        structure.encodeStringElement(descriptor, index, value);
    }

    /** The int element at index (this form takes the index first and the descriptor last). */
    public void encodeIntElement(int index, int value, Descriptor descriptor) {
        structure.encodeIntElement(descriptor, index, value);
    }

    /** Whether the format writes elements that hold their default value (kotlinx asks per element; index 0 here). */
    public boolean shouldEncodeElementDefault(Descriptor descriptor) {
        return structure.shouldEncodeElementDefault(descriptor, 0);
    }

    public void endStructure(Descriptor descriptor) {
        structure.endStructure(descriptor);
    }
}
