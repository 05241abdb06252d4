package app.core;

// Stand-in for a Tink key's proto serialization under the raw name the copied AES-GCM registrations hold; the
// served Tink serializes its keys.
public final class xg8 {
}
