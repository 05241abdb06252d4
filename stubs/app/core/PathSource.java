package app.core;

// Stand-in for a Firestore resource path as the value converter (ReferenceAdapter's default kind) reads it: its
// segments joined by slashes, without a leading slash.
public interface PathSource {
    String path();
}
