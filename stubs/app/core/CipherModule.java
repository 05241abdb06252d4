package app.core;

// Stand-in for the AES-SIV key message class that the copied registration makes sure is initialized (reading token
// does that); the message itself is the served Tink's.
public final class CipherModule {
    public static int token;

    private CipherModule() {
    }
}
