/*
 * Static initialization builds three shared constants once: a PrimitiveFactory linking
 * ChaChaKeyData to AeadPrimitive, a RegistryLambda, and a KeyTypeManager for Tink's
 * ChaCha20Poly1305 key type URL. ChaChaKeyMessage is registered with MessageRegistry before the
 * last one is built.
 */
package app.core;

public abstract class KeysetTemplates {
    public static final PrimitiveFactory CHACHA_KEY_MANAGER;
    public static final RegistryLambda AEAD_REGISTRY_ENTRY;
    public static final KeyTypeManager CHACHA_KEY_TEMPLATE;

    static {
        PrimitiveLambda primitiveLambda = new PrimitiveLambda((byte) 5);
        CHACHA_KEY_MANAGER = new PrimitiveFactory(primitiveLambda, ChaChaKeyData.class, AeadPrimitive.class);
        AEAD_REGISTRY_ENTRY = new RegistryLambda((byte) 11);
        int marker = ChaChaKeyMessage.INIT_MARKER;
        MessageRegistry.register(ChaChaKeyMessage.class);
        CHACHA_KEY_TEMPLATE = new KeyTypeManager(3, AeadPrimitive.class,
                "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key");
    }
}
