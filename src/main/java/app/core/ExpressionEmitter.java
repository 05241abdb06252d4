/*
 * Evaluates the source expression at a fixed index against a connection and gives the result to a
 * PlayerListener. emit pushes the result as a value for kind 0 and as raw data for other kinds.
 * configure uses the result as a callee for args; for kind 2 it uses the result as a receiver,
 * applied to a single entry list or to a range.
 */
package app.core;

import java.util.List;

public final class ExpressionEmitter implements Emitter, Configurator {
  public final byte kind;
  public final Expression source;
  public final int index;

  public ExpressionEmitter(Expression source, int index, byte kind) {
    this.kind = kind;
    this.source = source;
    this.index = index;
  }

  @Override
  public void emit(PlayerListener listener, Connection connection) {
    byte kind = this.kind;
    int index = this.index;
    Expression source = this.source;
    switch (kind) {
      case 0:
        listener.pushValue(source.evaluate(connection, listener, index));
        break;
      default:
        listener.pushRaw(source.evaluate(connection, listener, index));
        break;
    }
  }

  @Override
  public void configure(PlayerListener listener, Connection connection, List args) {
    byte kind = this.kind;
    int index = this.index;
    Expression source = this.source;
    switch (kind) {
      // Kind 1 and the default branch behave the same way: evaluate the callee once and call it
      // with the full args list.
      case 1: {
        Object callee = source.evaluate(connection, listener, index);
        listener.callWith(callee, args);
        break;
      }
      case 2:
        // With one argument, that argument must be an EntryList and is applied to the receiver.
        // Otherwise slots index and index + 1 are both evaluated; for example index 3 reads slots
        // 3 and 4, which become the receiver and callee for applyRange.
        if (args.size() == 1) {
          Object receiver = source.evaluate(connection, listener, index);
          EntryList target = (EntryList) args.get(0);
          listener.applyItem(receiver, target);
        } else {
          Object receiver = source.evaluate(connection, listener, index);
          Object callee = source.evaluate(connection, listener, index + 1);
          listener.applyRange(args, receiver, callee);
        }
        break;
      default: {
        Object callee = source.evaluate(connection, listener, index);
        listener.callWith(callee, args);
        break;
      }
    }
  }
}
