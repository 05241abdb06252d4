/*
 * Registers the AES-SIV key type. Static setup builds the key parser binding, forces CipherModule
 * to initialize and loads it, then creates the type info with its type URL, the serializer and the
 * parameter set. validateKeySize is a separate check on caller-supplied parameters.
 */
package app.core;

import java.security.InvalidAlgorithmParameterException;

public abstract class AesSivConfig {
    public static final PrimitiveBinding keyParser;
    public static final KeySerialization keySerializer;
    public static final ParameterSet keyParams;
    public static final KeyTypeInfo keyTypeInfo;

    static {
        KeyFunction result = new KeyFunction((byte) 18);
        keyParser = new PrimitiveBinding(result, PageRef.class, CipherPrimitive.class);
        // reading a static field of CipherModule makes sure the class is initialized
        int token = CipherModule.token;
        // Runs only after CipherModule has been initialized by the static read just above.
        ModuleLoader.load(CipherModule.class);
        keyTypeInfo = new KeyTypeInfo(3, CipherPrimitive.class, "type.googleapis.com/google.crypto.tink.AesSivKey");
        keySerializer = new KeySerialization();
        keyParams = new ParameterSet((byte) 16);
    }

    public static void validateKeySize(AesSivParameters parameters) throws InvalidAlgorithmParameterException {
        // Only exactly 64 bytes pass. For example, 32 or 128 is rejected with a message naming the
        // size.
        if (parameters.keySizeBytes != 64) {
            throw new InvalidAlgorithmParameterException(Formatter.format(parameters.keySizeBytes, "invalid key size: ", ". Valid keys must have 64 bytes."));
        }
    }
}
