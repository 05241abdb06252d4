package app.core;

/**
 * Where Logger2 sends its messages: the level, whether to record the caller and the stack, the
 * message and up to three arguments (unused ones are null).
 */
public interface LogBackend {
    void write(int level, boolean withCaller, boolean withStack, String message, Object arg1, Object arg2, Object arg3);
}
