package app.core;

// Stand-in for coil3.size.Precision: whether an image must be decoded at exactly the requested size.
public enum Precision {
    EXACT,
    INEXACT
}
