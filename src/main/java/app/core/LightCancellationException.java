/*
 * CancellationException that skips capturing a stack trace: fillInStackTrace sets an empty trace
 * and returns itself.
 */
package app.core;

import java.util.concurrent.CancellationException;

public final class LightCancellationException extends CancellationException {
   @Override
   public final Throwable fillInStackTrace() {
      this.setStackTrace(new StackTraceElement[0]);
      return this;
   }

   public LightCancellationException(String message) {
      super(message);
   }
}
