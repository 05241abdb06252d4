package app.core;

// Stand-in for the text layout callback a selectable text subscribes with (DispatchLambda2 kind 2).
public interface Settings {
}
