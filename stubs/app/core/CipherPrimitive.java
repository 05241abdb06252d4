package app.core;

import com.google.crypto.tink.DeterministicAead;

// The deterministic AEAD primitive that AES-SIV keys make, as the copied registration names it: the served Tink's
// DeterministicAead.
public interface CipherPrimitive extends DeterministicAead {
}
