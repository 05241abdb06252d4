/*
 * Converts StoredBeats to and from an encoded structure of four elements: beats, downbeats, bpm
 * and confidence, at indexes 0 to 3. deserialize accepts the elements in whatever order the
 * decoder reports their indexes and stops at -1. It records each element it sees as a bit in a
 * mask that goes to the StoredBeats constructor. serialize always writes all four elements in
 * index order. The list serializers come from StoredBeats.childSerializers, and both doubles use
 * the shared DoubleSerializer. The static initializer builds the descriptor once, and every call
 * uses it.
 */
package app.core;

import a.o.DoubleSerializer;
import java.util.List;

public final class StoredBeatsSerializer implements StructSerializer {
    public static final StoredBeatsSerializer INSTANCE = new StoredBeatsSerializer();
    private static final Descriptor descriptor;

    static {
        // Element indexes follow the order of the element calls below, and the index constants in
        // deserialize and serialize must match that order.
        DescriptorBuilder builder = new DescriptorBuilder(
                "app.aether.automix.AnalysisStore.StoredBeats", INSTANCE, 4);
        builder.element("beats", false);
        builder.element("downbeats", false);
        builder.element("bpm", false);
        builder.element("confidence", false);
        descriptor = builder;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Descriptor descriptor = StoredBeatsSerializer.descriptor;
        ValueReader reader = decoder.beginStructure(descriptor);
        ValueHolder[] serializers = StoredBeats.childSerializers;
        double bpm = 0.0;
        // one bit per element that was read
        int bits = 0;
        double confidence = 0.0;
        List beats = null;
        List downbeats = null;
        // If the input holds only bpm and beats, bits ends as 4 | 1 = 5, downbeats stays null and
        // confidence stays 0.0.
        boolean active = true;
        while (active) {
            int index = reader.readCount(descriptor);
            if (index == -1) {
                active = false;
            } else if (index == 0) {
                // The beats value read so far is passed in as the fallback argument.
                beats = (List) reader.readAnyOr(descriptor, 0, (Serializer) serializers[0].getValue(), beats);
                bits |= 1;
            } else if (index == 1) {
                downbeats = (List) reader.readAnyOr(descriptor, 1, (Serializer) serializers[1].getValue(), downbeats);
                bits |= 2;
            } else if (index == 2) {
                bpm = reader.readDouble(descriptor, 2);
                bits |= 4;
            } else {
                if (index != 3) {
                    // Any index other than -1 or 0 to 3 stops decoding with UnknownFieldException,
                    // and clearState is then never reached.
                    throw new UnknownFieldException(index);
                }
                confidence = reader.readDouble(descriptor, 3);
                bits |= 8;
            }
        }
        // clearState runs only after the loop has seen -1.
        reader.clearState(descriptor);
        return new StoredBeats(bits, beats, downbeats, bpm, confidence);
    }

    @Override
    public final Serializer[] childSerializers() {
        ValueHolder[] serializers = StoredBeats.childSerializers;
        Object[] result = new Serializer[4];
        result[0] = serializers[0].getValue();
        result[1] = serializers[1].getValue();
        DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        // Slots 2 and 3 share the one Double serializer instance.
        result[2] = doubleSerializer;
        result[3] = doubleSerializer;
        return (Serializer[]) result;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        StoredBeats stored = (StoredBeats) value;
        // getClass() throws NullPointerException for a null value before beginStructure is called.
        stored.getClass();
        Descriptor descriptor = StoredBeatsSerializer.descriptor;
        Encoder composite = encoder.beginStructure(descriptor);
        ValueHolder[] serializers = StoredBeats.childSerializers;
        // All four elements are written every time, in index order, even when a value is null or
        // zero.
        composite.encodeSerializableElement(descriptor, 0, (Serializer) serializers[0].getValue(), stored.beats);
        composite.encodeSerializableElement(descriptor, 1, (Serializer) serializers[1].getValue(), stored.downbeats);
        composite.encodeDoubleElement(descriptor, 2, stored.bpm);
        composite.encodeDoubleElement(descriptor, 3, stored.confidence);
        composite.endStructure(descriptor);
    }

    @Override
    public final Descriptor getDescriptor() {
        return descriptor;
    }
}
