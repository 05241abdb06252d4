/*
 * Reads and writes ArtworkSize as a three-element structure: a url string plus integer width and
 * height, at indexes 0 to 2 in the descriptor built at class load. Decoding records in a bit mask
 * which elements arrived. Encoding leaves out zero sizes unless the encoder asks for defaults.
 */
package app.core;

public final class SizeDtoSerializer implements StructSerializer {
    public static final SizeDtoSerializer INSTANCE = new SizeDtoSerializer();
    private static final Descriptor descriptor;

    @Override
    public final Object deserialize(Decoder decoder) {
        Descriptor descriptor_ = SizeDtoSerializer.descriptor;
        ValueReader reader = decoder.beginStructure(descriptor_);
        boolean reading = true;
        String url = null;
        int mask = 0;
        int width = 0;
        int height = 0;
        while (reading) {
            // readCount yields the next element index, or -1 at the end of the structure; any
            // index above 2 throws UnknownFieldException.
            int index = reader.readCount(descriptor_);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                url = reader.readString(descriptor_, 0);
                // Mask bits 1, 2 and 4 mark url, width and height as present; for example, input
                // with only u and w gives mask 3, and height stays 0.
                mask |= 1;
            } else if (index == 1) {
                width = reader.readInt(descriptor_, 1);
                mask |= 2;
            } else if (index == 2) {
                height = reader.readInt(descriptor_, 2);
                mask |= 4;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        reader.clearState(descriptor_);
        ArtworkSize size = new ArtworkSize(mask, width, height, url);
        return size;
    }

    @Override
    public final Serializer[] childSerializers() {
        // The order must match the descriptor indexes: the string codec at 0 and the int codec at
        // 1 and 2.
        Serializer[] serializers = new Serializer[3];
        serializers[0] = StringCodec.INSTANCE;
        IntSerializer intCodec = IntSerializer.INSTANCE;
        serializers[1] = intCodec;
        serializers[2] = intCodec;
        return serializers;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ArtworkSize size = (ArtworkSize) value;
        size.getClass();
        Descriptor descriptor_ = SizeDtoSerializer.descriptor;
        Encoder structure = encoder.beginStructure(descriptor_);
        String url = size.url;
        int urlIndex = 0;
        int height = size.height;
        int width = size.width;
        // The url is always written; width and height are written only when nonzero or when
        // defaults are to be encoded.
        structure.encodeStringElement(descriptor_, urlIndex, url);
        if (structure.shouldEncodeElementDefault(descriptor_) || width != 0) {
            structure.encodeIntElement(1, width, descriptor_);
        }
        if (structure.shouldEncodeElementDefault(descriptor_) || height != 0) {
            structure.encodeIntElement(2, height, descriptor_);
        }
        structure.endStructure(descriptor_);
    }

    @Override
    public final Descriptor getDescriptor() {
        return descriptor;
    }

    static {
        DescriptorBuilder classDescriptor = new DescriptorBuilder("app.aether.core.data.ArtworkDto.SizeDto", INSTANCE, 3);
        // u is added with false and w and h with true, which matches serialize always writing u
        // but possibly leaving out w and h.
        classDescriptor.element("u", false);
        classDescriptor.element("w", true);
        classDescriptor.element("h", true);
        descriptor = classDescriptor;
    }
}
