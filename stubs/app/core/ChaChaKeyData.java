package app.core;

// Stand-in for the ChaCha20-Poly1305 key class the copied registration binds; the served Tink holds the real key.
public final class ChaChaKeyData {
    private ChaChaKeyData() {
    }
}
