package app.core;

// Stand-in for what a mutation's local step hands on (Firestore's field mask: the fields a local write changed);
// SetMutation passes it through, or answers null (all fields).
public final class Document {
}
