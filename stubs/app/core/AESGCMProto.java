package app.core;

// Stand-in for the AES-GCM key message class that the copied registration makes sure is initialized (reading ID does
// that); the message itself is the served Tink's.
public final class AESGCMProto {
    public static int ID;

    private AESGCMProto() {
    }
}
