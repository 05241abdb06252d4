/*
 * Immutable record of a weak reference, a map and a timestamp; the referent can be cleared by
 * garbage collection while the map stays held.
 */
package app.core;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class WeakCacheEntry {
   public final WeakReference reference;
   public final Map entries;
   public final long timestamp;

   public WeakCacheEntry(WeakReference reference, Map entries, long timestamp) {
      this.reference = reference;
      this.entries = entries;
      this.timestamp = timestamp;
   }
}
