package a.o;

// Stand-in for Firestore's core query under its raw name (xf5 holds it and compares it).
public final class wf5 {
}
