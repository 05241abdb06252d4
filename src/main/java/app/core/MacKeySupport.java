/*
 * Converts key parameters between parsed parameter objects and ProtoSerialization records, and
 * offers a factory that checks an AES-CMAC setup before handing out an instance. parseParameters
 * accepts only the HmacKey type URL with version 0 and builds parameters from the proto's key size
 * and hash settings. serializeParameters writes key size and version into a nested message and
 * emits it under the AesCmacKey type URL.
 */
package app.core;

import com.google.protobuf.ByteString;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Converts MAC key parameters to and from ProtoSerialization, keyed by type URL.
 */
public final class MacKeySupport implements KeyFormatReader, KeyFormatWriter, Credentials {
    /**
     * Returns null after a warning when Fips.isAllowed(1) is false; otherwise the provider must
     * offer an AESCMAC Mac, or a GeneralSecurityException wraps the lookup failure. The context's
     * fips validation and an AES SecretKeySpec over the key bytes come last, so an exception from
     * either prevents the instance from being returned.
     */
    public static MacKeySupport create(KeyCreationContext parser, Provider provider)
            throws GeneralSecurityException {
        MacKeySupport instance = new MacKeySupport();
        if (!Fips.isAllowed(1)) {
            Diagnostics.warn("Cannot use AES-CMAC in FIPS-mode.");
            return null;
        }
        try {
            Mac.getInstance("AESCMAC", provider);
        } catch (NoSuchAlgorithmException e) {
            throw new GeneralSecurityException("AES-CMAC not available.", e);
        }
        parser.fips.validate();
        new SecretKeySpec(((KeyMaterial) parser.keyHolder.material).getBytes(), "AES");
        return instance;
    }

    @Override
    public KeyParameters parseParameters(ProtoSerialization serializedKey)
            throws GeneralSecurityException {
        // The type URL is matched exactly; any other value goes to Failures.fail with the URL in
        // the message, and null is returned if that call comes back.
        String stableTypeName = (String) serializedKey.typeUrl;
        if (stableTypeName.equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
            HmacKeyProto hmacKeyProto;
            try {
                ByteString value = serializedKey.value;
                EmptyMaps registry = EmptyMaps.EMPTY;
                int registryState = RegistryFlags.VALUE;
                // A parse failure is rethrown as GeneralSecurityException with the original
                // exception as cause.
                hmacKeyProto =
                        HmacKeyProto.parseFrom(
                                value, EmptyMaps.EMPTY);
            } catch (InvalidProtocolException e) {
                throw new GeneralSecurityException("Parsing HmacParameters failed: ", e);
            }
            // Only version 0 is understood; for any other version the exception message carries
            // the version number through MessageFormat2.format.
            if (hmacKeyProto.getVersion() == 0) {
                int keyLength = hmacKeyProto.getKeySize();
                TaskContinuation parametersBuilder =
                        new TaskContinuation((byte) 20);
                parametersBuilder.setKeySize(keyLength);
                int tagLength = hmacKeyProto.getParams().getHash();
                parametersBuilder.setHash(tagLength);
                parametersBuilder.hashType =
                        (HashAlgorithm)
                                HashRegistry.HASH_TYPES.lookup(
                                        hmacKeyProto.getParams().getHashCode());
                // The output prefix comes from the serialized record's output prefix type, not
                // from the proto payload.
                parametersBuilder.outputPrefix =
                        HashRegistry.toKeyId(
                                serializedKey.outputPrefixType);
                return parametersBuilder.build();
            }
            throw new GeneralSecurityException(
                    MessageFormat2.format(
                            hmacKeyProto.getVersion(),
                            "Parsing HmacParameters failed: unknown Version "));
        }
        Failures.fail(
                "Wrong type URL in call to HmacProtoSerialization.parseParameters: "
                        .concat(String.valueOf(stableTypeName)));
        return null;
    }

    @Override
    public ProtoSerialization serializeParameters(KeyParameters keyParameters)
            throws GeneralSecurityException {
        // Requires a CmacKeySettings instance; any other KeyParameters fails the cast with
        // ClassCastException.
        CmacKeySettings hmacParameters = (CmacKeySettings) keyParameters;
        PrefixType outputPrefix =
                PrefixConversions.toOutputPrefix(hmacParameters.variant);
        MessageBuilder newBuilder = PlayerStateMessage.newBuilder();
        MessageBuilder containerBuilder = PlayerInfo.newBuilder();
        int keySize = hmacParameters.keySize;
        // ensureMutable is called before each direct write to a builder's instance, including
        // before each of the two writes on newBuilder.
        containerBuilder.ensureMutable();
        PlayerInfo.setKeySize((PlayerInfo) containerBuilder.instance, keySize);
        PlayerInfo keyInfoProto = (PlayerInfo) containerBuilder.build();
        newBuilder.ensureMutable();
        PlayerStateMessage.setInfo((PlayerStateMessage) newBuilder.instance, keyInfoProto);
        int version = hmacParameters.version;
        newBuilder.ensureMutable();
        PlayerStateMessage.setVersion((PlayerStateMessage) newBuilder.instance, version);
        return ProtoSerialization.create(
                "type.googleapis.com/google.crypto.tink.AesCmacKey",
                outputPrefix,
                ByteString.copyFrom(((PlayerStateMessage) newBuilder.build())
                        .toByteArray()));
    }
}
