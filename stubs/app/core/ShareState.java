package app.core;

// Stand-in for the state MediaTask2 kind 7 hands to both of its gesture jobs; nothing shows its members.
public interface ShareState {
}
