/*
 * Saved state for a suspended run of AccountPlaylistRepository.flushPendingChanges; the fields
 * keep that method's lists, iterator, sets and label between suspensions. invokeSuspend stores the
 * resumed value, sets the top bit of label and re-enters flushPendingChanges with this same
 * object.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class SuspendContinuation5 extends ContinuationBase {
   public List items;
   public List remaining;
   public Iterator iterator;
   public Object result;
   public int label;
   public Object value;
   public Object previous;
   public Collection collection;
   public Set seen;
   public Object element;
   public Set pending;
   public final AccountPlaylistRepository repository;

   public SuspendContinuation5(AccountPlaylistRepository repository, CoroutineContinuation completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.flushPendingChanges(this);
   }
}
