package app.core;

/** Puts a value on a PlayerListener's expression stack (ExpressionEmitter evaluates it first). */
public interface Emitter {
    void emit(PlayerListener listener, Connection connection);
}
