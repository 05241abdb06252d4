/*
 * Consumer that never returns: null input throws a NullPointerException through throw null, and
 * any other input throws a ClassCastException.
 */
package app.core;

import java.util.function.Consumer;

public final class NullRejectingConsumer implements Consumer {
   @Override
   public void accept(Object candidate) {
      if (candidate == null) {
         StacklessException cached = DrmSchemeSession.SHARED_CACHE;
         throw null;
      } else {
         throw new ClassCastException();
      }
   }
}
