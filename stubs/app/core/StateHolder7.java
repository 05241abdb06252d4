package app.core;

// Stand-in: the empty holder SwitchFactory kind 16 makes (the StateHolder of that call, a class
// without arguments, differs from the StateHolder in the tree, which holds an EdgePaint).
public final class StateHolder7 {
}
