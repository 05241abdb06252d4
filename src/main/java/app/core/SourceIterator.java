/*
 * Read-only iterator over another iterator, in one of three modes set by the constructor. The
 * DroppedList form skips the first skip items lazily on the first hasNext or next call. The
 * CountedList form yields at most limit items. The plain Iterator form pairs each item with a
 * running index in a ReceivedValue. remove throws UnsupportedOperationException in every mode.
 */
package app.core;

import java.util.Iterator;

public final class SourceIterator implements Iterator, Source {
   public final byte kind;
   public int remaining;
   public final Iterator source;

   public SourceIterator(CountedList counted) {
      super();
      this.kind = 2;
      this.remaining = counted.limit;
      this.source = counted.items.iterator();
   }

   @Override
   public final boolean hasNext() {
      byte kind = this.kind;
      Iterator source = this.source;
      switch (kind) {
         case 0:
            // Skipping runs until remaining reaches 0 or the source ends, so skip 2 over [a, b, c]
            // yields only c, and skip 5 over the same list yields nothing.
            while (this.remaining > 0 && source.hasNext()) {
               source.next();
               --this.remaining;
            }

            return source.hasNext();
         case 1:
            return source.hasNext();
         default:
            // Stops at limit even when the source has more: limit 2 over [a, b, c] yields a and b.
            return this.remaining > 0 && source.hasNext();
      }
   }

   @Override
   public final Object next() {
      byte kind = this.kind;
      Object result = null;
      Iterator source = this.source;
      switch (kind) {
         case 0:
            while (this.remaining > 0 && source.hasNext()) {
               source.next();
               --this.remaining;
            }

            return source.next();
         case 1: {
            // remaining starts at 0 in this mode and counts up; once it wraps past
            // Integer.MAX_VALUE the index is negative and throwIndexOverflow is called.
            int index = this.remaining;
            this.remaining = index + 1;
            if (index < 0) {
               CollectionUtils.throwIndexOverflow();
               throw null;
            }

            Object item = source.next();
            return new ReceivedValue(index, item);
         }
         default: {
            int count = this.remaining;
            if (count != 0) {
               --count;
               this.remaining = count;
               result = source.next();
            } else {
               IterationErrors.noSuchElement();
            }

            return result;
         }
      }
   }

   @Override
   public final void remove() {
      switch (this.kind) {
         case 0:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         case 1:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         default:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }
   }

   public SourceIterator(Iterator source) {
      this.kind = 1;
      source.getClass();
      this.source = source;
   }

   public SourceIterator(DroppedList dropped) {
      this.kind = 0;
      this.source = dropped.items.iterator();
      this.remaining = dropped.skip;
   }
}
