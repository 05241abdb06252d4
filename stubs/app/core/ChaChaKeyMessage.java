package app.core;

// Stand-in for the ChaCha20-Poly1305 key message class that the copied registration makes sure is initialized (reading INIT_MARKER does that); the message itself is the served Tink's.
public final class ChaChaKeyMessage {
    public static int INIT_MARKER;

    private ChaChaKeyMessage() {
    }
}
