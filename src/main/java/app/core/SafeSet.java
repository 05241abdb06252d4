/*
 * An abstract set whose removeAll goes through a shared helper and whose retainAll throws on a
 * null collection.
 */
package app.core;

import java.util.AbstractSet;
import java.util.Collection;

public abstract class SafeSet extends AbstractSet {

  @Override
  public boolean removeAll(Collection collection) {
    return ListMapAdapter.removeAllFrom(this, collection);
  }

  @Override
  public boolean retainAll(Collection collection) {
    collection.getClass();
    return super.retainAll(collection);
  }
}
