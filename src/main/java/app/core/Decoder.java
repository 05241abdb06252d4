/*
 * Adapts a kotlinx Decoder so a StructSerializer can read a class element by element.
 * beginStructure opens the structure and returns a StructReader, whose every method passes
 * straight to the matching CompositeDecoder call. readCount gives the next element index to read,
 * and clearState ends the structure, so it belongs after the last element.
 */
package app.core;

import kotlinx.serialization.encoding.CompositeDecoder;

/** kotlinx's Decoder as a StructSerializer reads it: a structure is read by element through a ValueReader. */
public final class Decoder {
    public final kotlinx.serialization.encoding.Decoder decoder;

    public Decoder(kotlinx.serialization.encoding.Decoder decoder) {
        this.decoder = decoder;
    }

    public ValueReader beginStructure(Descriptor descriptor) {
        // Each call opens a new structure on the wrapped decoder; the returned reader is its only
        // handle, and its clearState must get the same descriptor.
        return new StructReader(decoder.beginStructure(descriptor));
    }

    /** kotlinx's CompositeDecoder under the reader's names. */
    static final class StructReader implements ValueReader {
        private final CompositeDecoder in;

        StructReader(CompositeDecoder in) {
            this.in = in;
        }

        public float readFloat(ElementDescriptor d, int i) { return in.decodeFloatElement(d, i); }
        public char readChar(ElementDescriptor d, int i) { return in.decodeCharElement(d, i); }
        public String readString(Descriptor d, int i) { return in.decodeStringElement(d, i); }
        /**
         * decodeElementIndex returns the next element's index, or CompositeDecoder.DECODE_DONE
         * (-1) once the structure has no more.
         */
        public int readCount(Descriptor d) { return in.decodeElementIndex(d); }
        /**
         * Unlike readAny, this uses the non-nullable decode; previous is the value already held
         * for that element, passed on to the format.
         */
        public Object readAnyOr(Descriptor d, int i, Serializer s, Object previous) { return in.decodeSerializableElement(d, i, s, previous); }
        public int readInt(Descriptor d, int i) { return in.decodeIntElement(d, i); }
        public long readLong(Descriptor d, int i) { return in.decodeLongElement(d, i); }
        public boolean readBoolean(Descriptor d, int i) { return in.decodeBooleanElement(d, i); }
        public byte readByte(ElementDescriptor d, int i) { return in.decodeByteElement(d, i); }
        public void clearState(Descriptor d) { in.endStructure(d); }
        /**
         * The nullable variant, so an element encoded as null comes back as null instead of
         * failing.
         */
        public Object readAny(Descriptor d, int i, Serializer s, Object previous) { return in.decodeNullableSerializableElement(d, i, s, previous); }
        public double readDouble(Descriptor d, int i) { return in.decodeDoubleElement(d, i); }
        public short readShort(ElementDescriptor d, int i) { return in.decodeShortElement(d, i); }
        /**
         * Returns a Decoder positioned on an inline element, for reading its single underlying
         * value.
         */
        public kotlinx.serialization.encoding.Decoder readEntry(ElementDescriptor d, int i) { return in.decodeInlineElement(d, i); }
    }
}
