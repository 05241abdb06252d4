package app.core;

import com.google.crypto.tink.mac.AesCmacParameters;

// Stand-in for Tink's AesCmacParameters as MacKeySupport.serializeParameters reads them: the output prefix variant,
// the size it writes into the parameters message (PlayerInfo) and the one it writes beside it.
public final class CmacKeySettings extends KeyParameters {
    public final AesCmacParameters.Variant variant;
    public final int keySize;
    public final int version;

    public CmacKeySettings(AesCmacParameters.Variant variant, int keySize, int version) {
        super(null);
        this.variant = variant;
        this.keySize = keySize;
        this.version = version;
    }
}
