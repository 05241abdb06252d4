package app.core;

// Stand-in for the AES-SIV key's proto serialization as the copied registration holds it; the served Tink
// serializes its keys.
public final class KeySerialization {
}
