package app.core;

// Stand-in for the Firestore path type the value converter (ReferenceAdapter's default kind) is handed.
public interface PathEntry extends PathSource {
}
