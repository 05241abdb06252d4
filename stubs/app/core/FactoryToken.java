package app.core;

// Stand-in: the marker SwitchFactory's one-argument constructor takes (that constructor selects kind 8).
public final class FactoryToken {
}
