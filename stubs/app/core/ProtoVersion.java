package app.core;

// Stand-in for the KMS AEAD key message class that the copied registration makes sure is initialized (reading
// VERSION does that); the message itself is the served Tink's.
public final class ProtoVersion {
    public static int VERSION;

    private ProtoVersion() {
    }
}
