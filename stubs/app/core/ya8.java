package app.core;

import com.google.crypto.tink.Aead;

// The AEAD primitive that AES-GCM and AES-GCM-SIV keys make, under the raw name the copied registrations give it: the
// served Tink's Aead.
public interface ya8 extends Aead {
}
