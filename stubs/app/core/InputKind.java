package app.core;

// Stand-in for the kind of input an indication answers (Compose's indication node factories) under the name
// some files pass; it only picks pixels.
public enum InputKind {
    Key, Touch
}
