package app.core;

import com.google.protobuf.ByteString;

// Stand-in for the key entry FlagProvider takes from KeysetRegistry by key type name: deriveKey gives the key for
// a key value.
public final class KeyDescriptor {
    public final String typeName;
    public final ByteString value;

    public KeyDescriptor(String typeName, ByteString value) {
        this.typeName = typeName;
        this.value = value;
    }

    public KeyDescriptor deriveKey(ByteString value) {
        return new KeyDescriptor(typeName, value);
    }
}
