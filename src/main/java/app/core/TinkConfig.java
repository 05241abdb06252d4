/*
 * Sets every constant once, in the static initializer. It builds a KeysetRegistry from a
 * ParametersBuilder over AesGcmKeyData and ya8, and a template naming the AES-GCM key type URL. It
 * also creates a key factory and an AesGcmKeyFormat, and sets VERSION to 2. Before the template is
 * built, AESGCMProto's ID field is read and the class is registered with MessageRegistry.
 */
package app.core;

import app.core.cz8;
import app.core.xg8;
import app.core.ya8;

/**
 * Static Tink configuration for the AES-GCM key type.
 */
public abstract class TinkConfig {

    public static final KeysetRegistry REGISTRY;

    public static final byte VERSION;

    public static final cz8 AES_GCM_TEMPLATE;

    public static final xg8 KEY_FACTORY;

    public static final AesGcmKeyFormat KEY_FORMAT;


    static{

        ParametersBuilder parametersBuilder = new ParametersBuilder((byte) 29);
        KeysetRegistry registry = new KeysetRegistry(parametersBuilder, AesGcmKeyData.class, ya8.class);
        REGISTRY = registry;

        // reading the field makes sure the class is initialized
        int id = AESGCMProto.ID;
        MessageRegistry.register(AESGCMProto.class);

        cz8 aesTemplate = new cz8(3, ya8.class, "type.googleapis.com/google.crypto.tink.AesGcmKey");
        AES_GCM_TEMPLATE = aesTemplate;

        xg8 aesFactory = new xg8();

        KEY_FACTORY = aesFactory;
        AesGcmKeyFormat aesFormatConfig = new AesGcmKeyFormat((byte) 9);

        KEY_FORMAT = aesFormatConfig;

        VERSION = 2;

    }
}
