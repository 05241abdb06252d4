/*
 * Reading contract for a structured value. Most methods take a descriptor and an element index and
 * return one typed value. The two readAny variants also take a serializer and the previous value,
 * readEntry returns a Decoder for a single element, and readCount and clearState take only a
 * descriptor.
 */
package app.core;

import kotlinx.serialization.encoding.Decoder;

public interface ValueReader {

    float readFloat(ElementDescriptor descriptor, int index);

    char readChar(ElementDescriptor descriptor, int index);

    String readString(Descriptor descriptor, int index);

    int readCount(Descriptor descriptor);

    Object readAnyOr(Descriptor descriptor, int index, Serializer serializer, Object previousValue);

    int readInt(Descriptor descriptor, int index);

    long readLong(Descriptor descriptor, int index);

    boolean readBoolean(Descriptor descriptor, int index);

    byte readByte(ElementDescriptor descriptor, int index);

    void clearState(Descriptor descriptor);

    Object readAny(Descriptor descriptor, int index, Serializer serializer, Object previousValue);

    double readDouble(Descriptor descriptor, int index);

    short readShort(ElementDescriptor descriptor, int index);

    Decoder readEntry(ElementDescriptor descriptor, int index);
}
