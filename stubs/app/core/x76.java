package app.core;

// Stand-in for Compose's Shape under its raw name, as a graphics layer scope (uj2.h) takes one; no file shows its
// members.
public interface x76 {
}
