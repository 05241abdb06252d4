/*
 * Pairs a name with a byte array, holding the array reference as passed in.
 */
package app.core;

public final class NamedPayload {
    public final byte[] bytes;
    public final String name;

    public NamedPayload(String str, byte[] bArr) {
        this.bytes = bArr;
        this.name = str;
    }
}
