package app.core;

// Stand-in for Compose's KeyboardActions as a text field's state keeps them (LambdaDispatcher kind 1).
public interface Settings2 {
}
