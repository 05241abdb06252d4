package app.core;

// Stand-in for kotlinx.serialization's AbstractEncoder as FloatArrayCodec writes an array: the element's index in
// the descriptor (encodeElement), then its value (encodeFloat).
public interface ValueWriter {
    void writeElementIndex(ElementDescriptor descriptor, int index);

    void writeFloat(float value);
}
