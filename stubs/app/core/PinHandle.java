package app.core;

// Stand-in for Compose's PinnableContainer (and the handle its pin gives) as a focused node pins the item it sits in
// (LocalPinnableContainer, p35.a; no screen provides one, so nothing is pinned here).
public interface PinHandle {
    void pin();

    void release();
}
