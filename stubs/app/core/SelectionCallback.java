package app.core;

// Stand-in for a selection registrar's callback (a selection starting or ending at a packed position).
public interface SelectionCallback {
    void onSelection(long position);
}
