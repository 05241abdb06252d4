/*
 * Holds an immutable pairing of a string key with a Credentials payload.
 */
package app.core;

public final class NamedRef {
    public final Credentials payload;
    public final String key;

    public NamedRef(String str, Credentials p) {
        this.payload = p;
        this.key = str;
    }
}
