package app.core;

import com.google.crypto.tink.aead.AesGcmParameters;

// Stand-in for Tink's AesGcmParameters under the name TextConstants reads (TaskContinuation kind 16 builds it): the
// served Tink's parameters.
public final class TextTemplate extends KeyParameters {
    public TextTemplate(AesGcmParameters parameters) {
        super(parameters);
    }
}
