package app.core;

/** An expression that evaluates to a value for a connection, reading its operand at index from the listener. */
public interface Expression {
    Object evaluate(Connection connection, PlayerListener listener, int index);
}
