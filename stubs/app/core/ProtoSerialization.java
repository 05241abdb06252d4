package app.core;

import com.google.protobuf.ByteString;

// Stand-in for Tink's ProtoParametersSerialization under the name AesSivProtoSerialization uses: a key template as its
// type URL, output prefix type and serialized key format.
public final class ProtoSerialization {
    public final String typeUrl;
    public final PrefixType outputPrefixType;
    public final ByteString value;

    private ProtoSerialization(String typeUrl, PrefixType outputPrefixType, ByteString value) {
        this.typeUrl = typeUrl;
        this.outputPrefixType = outputPrefixType;
        this.value = value;
    }

    public static ProtoSerialization create(String typeUrl, PrefixType outputPrefixType, ByteString value) {
        return new ProtoSerialization(typeUrl, outputPrefixType, value);
    }
}
