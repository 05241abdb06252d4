/*
 * Turns AES-SIV parameter objects into protobuf-backed serializations and back again, keyed by the
 * AesSivKey type URL. A static block builds four serializer objects and an unmodifiable table from
 * parameter variant to output prefix type. serializeParameters uses that table in the forward
 * direction. parseParameters checks the type URL, proto version and key size, then maps the prefix
 * type back through convertOutputPrefixType. A LEGACY prefix parses as CRUNCHY, so a LEGACY input
 * comes back out of serializeParameters as CRUNCHY.
 */
package app.core;

import com.google.crypto.tink.daead.AesSivParameters.Variant;
import com.google.protobuf.ByteString;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class AesSivProtoSerialization {
    public static final ParametersSerializer PARAMETERS_SERIALIZER;
    public static final NamedRef KEY_SERIALIZER;
    public static final KeyFormatSerializer KEY_FORMAT_SERIALIZER;
    public static final LegacyKeySerializer LEGACY_KEY_SERIALIZER;
    public static final Map VARIANT_PREFIX_MAP;

    static {
        // The parameters serializer function gets this byte, while the three key-related functions
        // below each get 0x13.
        final byte b = (byte)0x12;
        ParametersSerializer parametersSerializer = new ParametersSerializer(AesSivParameters.class, new ParamSerializerFunction(b));
        PARAMETERS_SERIALIZER = parametersSerializer;

        KeySerializerFunction keySerializerFunction = new KeySerializerFunction((byte) 0x13);
        // The key serializer and the legacy key serializer are registered under the same type URL
        // that serializeParameters writes and parseParameters checks.
        NamedRef keySerializer = new NamedRef("type.googleapis.com/google.crypto.tink.AesSivKey", keySerializerFunction);
        KEY_SERIALIZER = keySerializer;

        KeyFormatFunction keyFormatFunction = new KeyFormatFunction((byte) 0x13);
        KeyFormatSerializer keySerializer2 = new KeyFormatSerializer(PageRef.class, keyFormatFunction);
        KEY_FORMAT_SERIALIZER = keySerializer2;

        LegacyKeyFunction legacyKeyFunction = new LegacyKeyFunction((byte) 0x13);
        LegacyKeySerializer keySerializer3 = new LegacyKeySerializer("type.googleapis.com/google.crypto.tink.AesSivKey", legacyKeyFunction);
        LEGACY_KEY_SERIALIZER = keySerializer3;

        HashMap map = new HashMap();
        map.put(Variant.NO_PREFIX, PrefixType.RAW);
        map.put(Variant.TINK, PrefixType.TINK);
        map.put(Variant.CRUNCHY, PrefixType.CRUNCHY);
        // Wrapped as unmodifiable so the shared static table cannot be changed after class
        // initialization. A variant missing from it makes serializeParameters throw.
        VARIANT_PREFIX_MAP = Collections.unmodifiableMap(map);
    }

    /**
     * Looks up the prefix type for the variant, copies only the key size into a fresh
     * AesSivKeyProto, and wraps its bytes with the type URL. For example, 64 bytes with TINK gives
     * a TINK-prefixed serialization whose proto holds key size 64.
     */
    public static ProtoSerialization serializeParameters(AesSivParameters key) throws GeneralSecurityException {
        Variant variant;
        variant = key.variant;
        final Map map = AesSivProtoSerialization.VARIANT_PREFIX_MAP;
        if (!map.containsKey(variant)) {
            StringBuilder sb = new StringBuilder("Unable to serialize variant: ");
            sb.append(String.valueOf(variant));
            throw new GeneralSecurityException(sb.toString());
        } else {
            PrefixType type = (PrefixType)map.get(variant);
            TextNode aesSivKeyProto = AesSivKeyProto.newBuilder();
            int keySizeBytes = key.keySizeBytes;
            // copyOnWrite is called before setKeySize writes into the builder's instance, and
            // build is called afterwards.
            aesSivKeyProto.copyOnWrite();
            AesSivKeyProto.setKeySize((AesSivKeyProto)aesSivKeyProto.instance, keySizeBytes);
            return ProtoSerialization.create("type.googleapis.com/google.crypto.tink.AesSivKey", type, ((AesSivKeyProto)aesSivKeyProto.build()).toByteString());
        }
    }

    /**
     * Rejects a type URL other than the AesSivKey one, a proto version other than 0, and any key
     * size outside 32, 48 and 64. Only then does it build parameters from the key size and the
     * converted prefix type.
     */
    public static AesSivParameters parseParameters(ProtoSerialization protoSerialization) throws GeneralSecurityException {
        AesSivKeyProto format;
        String str = (String)protoSerialization.typeUrl;
        if (!str.equals("type.googleapis.com/google.crypto.tink.AesSivKey")) {
            Preconditions.fail("Wrong type URL in call to AesSivParameters.parseParameters: ".concat(String.valueOf(str)));
        } else {
            try {
                ByteString value = (ByteString) protoSerialization.value;
                EmptyMaps emptyMaps = EmptyMaps.EMPTY;
                int flags = MemoryConstants.DEFAULT_FLAGS;
                format = AesSivKeyProto.parseFrom(value, emptyMaps);
                if (format.getVersion() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                } else {
                    int keySizeBytes = format.getKeySize();
                    // A stored size of 16, for example, ends in an
                    // InvalidAlgorithmParameterException that reads "Invalid key size 16; ...".
                    if (keySizeBytes == 32 || keySizeBytes == 48 || keySizeBytes == 64) {
                        Variant variant = convertOutputPrefixType((PrefixType) protoSerialization.outputPrefixType);
                        return new AesSivParameters(keySizeBytes, variant);
                    } else {
                        throw new InvalidAlgorithmParameterException(String.format(
                                "Invalid key size %d; only 32-byte, 48-byte and 64-byte AES-SIV keys are supported",
                                Integer.valueOf(keySizeBytes)));
                    }
                }
            } catch (InvalidProtocolException invalidProtocolException) {
                throw new GeneralSecurityException("Parsing AesSivParameters failed: ", invalidProtocolException);
            }
        }
        return null;
    }

    /**
     * RAW maps to NO_PREFIX and TINK maps to TINK. CRUNCHY and LEGACY both fall through to
     * CRUNCHY, and any other value, including null, throws with its string form in the message.
     */
    public static Variant convertOutputPrefixType(PrefixType outputPrefixType) throws GeneralSecurityException {
        if (outputPrefixType == PrefixType.RAW) {
            return Variant.NO_PREFIX;
        }
        if (outputPrefixType == PrefixType.TINK) {
            return Variant.TINK;
        }
        if (outputPrefixType != PrefixType.CRUNCHY) {
            if (outputPrefixType == PrefixType.LEGACY) {
            } else {
                String messageLite = String.valueOf(outputPrefixType);
                StringBuilder message = new StringBuilder();
                message.append("Unable to parse OutputPrefixType: ");
                message.append(messageLite);
                throw new GeneralSecurityException(message.toString());
            }
        }
        return Variant.CRUNCHY;
    }
}
