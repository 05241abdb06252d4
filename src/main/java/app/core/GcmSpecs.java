package app.core;

import javax.crypto.spec.GCMParameterSpec;

/** AES-GCM pieces for AppUtils3.decryptAesGcm: the 128-bit-tag parameters and a cipher per thread. */
public final class GcmSpecs {
    public static final ThreadLocal cipher = new PerThreadDefaults((byte) 10);

    private GcmSpecs() {
    }

    public static GCMParameterSpec create(byte[] iv, int offset, int length) {
        return new GCMParameterSpec(128, iv, offset, length);
    }
}
