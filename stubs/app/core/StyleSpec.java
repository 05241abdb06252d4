package app.core;

import com.google.crypto.tink.aead.XAesGcmParameters;

import java.security.GeneralSecurityException;

// Stand-in for Tink's XAesGcmParameters under the name TextConstants reads: the served Tink's parameters.
public final class StyleSpec extends KeyParameters {
    private StyleSpec(XAesGcmParameters parameters) {
        super(parameters);
    }

    public static StyleSpec create(int saltSize, XAesGcmParameters.Variant variant) throws GeneralSecurityException {
        return new StyleSpec(XAesGcmParameters.create(variant, saltSize));
    }
}
