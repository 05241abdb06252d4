/*
 * Static holder for the KMS AEAD key type. On class load it builds a key registry over
 * KmsAeadKeyProto, makes sure the proto classes are initialized, records the key type info with
 * the type URL "type.googleapis.com/google.crypto.tink.KmsAeadKey", and creates a format wrapper.
 */
package app.core;

import app.core.hk8;

public abstract class KmsAeadConfig {

    public static final KeyRegistry REGISTRY;

    public static final KeyTypeInfo KEY_TYPE_INFO;

    public static final FormatWrapper FORMAT_WRAPPER;

    static {
        ParamBuilder paramBuilder = new ParamBuilder((byte) 6);
        REGISTRY = new KeyRegistry(paramBuilder, hk8.class, KmsAeadKeyProto.class);
        // Reading the field forces the class to initialize.
        int version = ProtoVersion.VERSION;
        GeneratedMessageBase.ensureInitialized(ProtoVersion.class);
        KEY_TYPE_INFO = new KeyTypeInfo(6, KmsAeadKeyProto.class, "type.googleapis.com/google.crypto.tink.KmsAeadKey");
        FORMAT_WRAPPER = new FormatWrapper((byte) 12);
    }
}
