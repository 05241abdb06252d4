package app.core;

// Written from its users: the state a StateHolder holds and IndexedHolder pairs with an index; no caller reads a
// member of it.
public class HolderState {
}
