package app.core;

import a.o.DoubleSerializer;
import java.util.List;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** The analysis store's form of one side's beat grid (BeatSide): beat and downbeat times, tempo and confidence. */
public final class StoredBeats {
    /** The serializers of the two lists (elements 0 and 1), as StoredBeatsSerializer reads them. */
    public static final ValueHolder[] childSerializers = {StoredBeats::doubleList, StoredBeats::doubleList};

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
    static Serializer doubleList() {
        return new SerializerOf(BuiltinSerializersKt.ListSerializer(DoubleSerializer.INSTANCE));
    }
}
