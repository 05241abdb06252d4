package app.core;

// Stand-in for the AES-GCM-SIV key message class under its raw name, which the copied registration makes sure is initialized (reading zza does that); the message itself is the served Tink's.
public final class h79 {
    public static int zza;

    private h79() {
    }
}
