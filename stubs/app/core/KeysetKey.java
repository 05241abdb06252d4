package app.core;

// Stand-in for a Tink keyset entry as FlagProvider reads it: status, key type name, key id (value), output prefix
// type and id. Its file names it AuthSession, the build's name for a MaxFinder's entries.
public final class KeysetKey {
    public Object status;
    public Object keyName;
    public Object keyId;
    public Object keySpec;
    public Object keyVersion;
}
