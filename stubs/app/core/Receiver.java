package app.core;

// Stand-in for the scope a text slot's content composes in (SwitchedFunction kind 3's receiver; no members called).
public interface Receiver {
}
