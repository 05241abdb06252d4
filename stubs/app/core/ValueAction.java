package app.core;

// Stand-in for a one-argument function type (kotlin Function1) under the name some UI files use for modifier
// and effect blocks: invoke(value).
public interface ValueAction extends ComposeFunction {
}
