package app.core;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import java.security.NoSuchAlgorithmException;

/** AES-GCM pieces for AppUtils3.decryptAesGcm: the 128-bit-tag parameters and a cipher per thread. */
public final class GcmSpecs {
    public static final ThreadLocal cipher = ThreadLocal.withInitial(() -> {
        try {
            return Cipher.getInstance("AES/GCM/NoPadding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new IllegalStateException(e);
        }
    });

    private GcmSpecs() {
    }

    public static GCMParameterSpec create(byte[] iv, int offset, int length) {
        return new GCMParameterSpec(128, iv, offset, length);
    }
}
