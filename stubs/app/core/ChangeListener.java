package app.core;

// Stand-in for Compose's OperationErrorContext: what an operation that fails adds to the error it throws.
public interface ChangeListener {
}
