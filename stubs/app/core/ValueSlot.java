package app.core;

// Stand-in for Compose's ValueHolder under the name StateHolder2 (a composition local) gives it: what a provided
// local holds (a default, a value kept in a state, a fixed value or a computation).
public interface ValueSlot {
}
