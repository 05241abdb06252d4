package app.core;

// Stand-in for Tink's OutputPrefixType (the proto enum) under the name AesSivProtoSerialization uses: how a key's
// outputs are prefixed.
public enum PrefixType {
    UNKNOWN_PREFIX, TINK, LEGACY, RAW, CRUNCHY
}
