package app.core;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

// Stand-in: whether an AES-GCM-SIV cipher a provider gave can be used (PerThreadDefaults kind 11): it must
// take a 128-bit key with a 12-byte nonce and a 128-bit tag.
public final class CipherCheck {
    private CipherCheck() {
    }

    public static boolean isUsable(Cipher cipher) {
        if (cipher == null) {
            return false;
        }
        try {
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(new byte[16], "AES"), new GCMParameterSpec(128, new byte[12]));
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
