/*
 * Feeds each accepted value into a ValueBuffer: mode 0 takes the value field of a ValueRecord, and
 * any other mode expects a Long.
 */
package app.core;

public final class DispatchConsumer implements ObjectConsumer {
   public final byte mode;
   public final ValueBuffer delegate;

   public DispatchConsumer(ValueBuffer delegate, byte mode) {
      this.mode = mode;
      this.delegate = delegate;
   }

   @Override
   public final void accept(Object value) {
      switch (this.mode) {
         case 0:
            this.delegate.append(((ValueRecord)value).value);
            break;
         default:
            this.delegate.append((Long)value);
      }
   }
}
