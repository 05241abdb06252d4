package app.core;

import com.google.crypto.tink.aead.AesEaxParameters;

// Stand-in for Tink's AesEaxParameters under the name TextConstants reads (TaskContinuation kind 15 builds it): the
// served Tink's parameters.
public final class TextFormat extends KeyParameters {
    public TextFormat(AesEaxParameters parameters) {
        super(parameters);
    }
}
