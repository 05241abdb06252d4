package app.core;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** The analysis store's form of one side's beat grid (BeatSide): beat and downbeat times, tempo and confidence. */
public final class StoredBeats {
    /** The serializers of the two lists (elements 0 and 1), as StoredBeatsSerializer reads them. */
    public static final ValueHolder[] childSerializers = {DoubleList::new, DoubleList::new};

    public final List beats;
    public final List downbeats;
    public final double bpm;
    public final double confidence;

    public StoredBeats(List beats, List downbeats, double bpm, double confidence) {
        this.beats = beats;
        this.downbeats = downbeats;
        this.bpm = bpm;
        this.confidence = confidence;
    }

    /** The serializer's form: seen is one bit per element read; an element not read keeps its default. */
    public StoredBeats(int seen, List beats, List downbeats, double bpm, double confidence) {
        this(beats, downbeats, bpm, confidence);
    }

    /** A list of doubles as a Serializer. */
    static final class DoubleList implements Serializer {
        private final KSerializer list = BuiltinSerializersKt.ListSerializer(DoubleSerializer.INSTANCE);

        @Override
        public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
            return list.getDescriptor();
        }

        @Override
        public Object deserialize(Decoder decoder) {
            return list.deserialize(decoder);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            list.serialize(encoder, value);
        }
    }
}
