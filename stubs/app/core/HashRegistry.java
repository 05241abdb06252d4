package app.core;

import com.google.crypto.tink.mac.HmacParameters;

import java.security.GeneralSecurityException;

// Stand-in for Tink's enum conversions as MacKeySupport reads HMAC parameters: a proto hash number to its hash, and
// an output prefix type to the HMAC variant.
public final class HashRegistry {
    public static final HashRegistry HASH_TYPES = new HashRegistry();

    public Object lookup(int number) throws GeneralSecurityException {
        HashAlgorithm hash = HashAlgorithm.forNumber(number);
        if (hash == null || hash == HashAlgorithm.UNKNOWN_HASH) {
            throw new GeneralSecurityException("Unable to convert HashType enum " + number);
        }
        return hash;
    }

    public static HmacParameters.Variant toKeyId(PrefixType prefix) throws GeneralSecurityException {
        switch (prefix) {
            case TINK:
                return HmacParameters.Variant.TINK;
            case CRUNCHY:
                return HmacParameters.Variant.CRUNCHY;
            case LEGACY:
                return HmacParameters.Variant.LEGACY;
            case RAW:
                return HmacParameters.Variant.NO_PREFIX;
            default:
                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefix);
        }
    }
}
