package app.core;

import com.google.crypto.tink.Aead;

// The AEAD primitive that KMS AEAD keys make, under the name the copied registration gives it: the served Tink's Aead.
public interface KmsAeadKeyProto extends Aead {
}
