package app.core;

// Stand-in for the receiver a scope block runs on (DispatchFunction4's kind 4 runs the block it is handed on it).
public interface BlockReceiver {
}
