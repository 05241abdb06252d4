package app.core;

// Stand-in for the AES-GCM key class the copied registration binds (it names it KeyParameters, which are a MAC key's
// parameters elsewhere); the served Tink holds the real key.
public final class AesGcmKeyData {
    private AesGcmKeyData() {
    }
}
