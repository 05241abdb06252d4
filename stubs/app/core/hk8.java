package app.core;

// Stand-in for the KMS AEAD key class under the raw name Tink's copied registration binds; the served Tink holds the
// real key.
public final class hk8 {
    private hk8() {
    }
}
