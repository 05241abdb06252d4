package app.core;

import com.google.crypto.tink.Parameters;

// Stand-in for Tink's Parameters (a key's parameters, without its material) as MacKeySupport hands them on: the
// served Tink's own parameters where they are built (HMAC's, TaskContinuation kind 20).
public class KeyParameters {
    public final Parameters parameters;

    public KeyParameters(Parameters parameters) {
        this.parameters = parameters;
    }
}
