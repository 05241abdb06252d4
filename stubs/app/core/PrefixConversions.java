package app.core;

import com.google.crypto.tink.mac.AesCmacParameters;

import java.security.GeneralSecurityException;

// Stand-in for Tink's conversion of an AES-CMAC variant to the output prefix type of its proto form.
public final class PrefixConversions {
    private PrefixConversions() {
    }

    public static PrefixType toOutputPrefix(AesCmacParameters.Variant variant) throws GeneralSecurityException {
        if (AesCmacParameters.Variant.TINK.equals(variant)) {
            return PrefixType.TINK;
        }
        if (AesCmacParameters.Variant.CRUNCHY.equals(variant)) {
            return PrefixType.CRUNCHY;
        }
        if (AesCmacParameters.Variant.LEGACY.equals(variant)) {
            return PrefixType.LEGACY;
        }
        if (AesCmacParameters.Variant.NO_PREFIX.equals(variant)) {
            return PrefixType.RAW;
        }
        throw new GeneralSecurityException("Unable to serialize variant: " + variant);
    }
}
