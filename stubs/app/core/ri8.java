package app.core;

// Stand-in for the AES-GCM-SIV key class under the raw name the copied registration binds; the served Tink holds the
// real key.
public final class ri8 {
    private ri8() {
    }
}
