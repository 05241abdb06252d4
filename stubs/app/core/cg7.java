package app.core;

// Stand-in for Compose's FontFamily.Resolver as a text field's state keeps it (LambdaDispatcher kind 1).
public interface cg7 {
}
