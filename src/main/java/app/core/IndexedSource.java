/*
 * Adapts either a BaseImmutableList or an array of Iterables to IndexedBase. Objects built from a
 * list (kind 1) return the list element at each index. Objects built from an array (kind 0) return
 * a new iterator over the Iterable at that index on every call.
 */
package app.core;

import java.io.Serializable;

public final class IndexedSource extends IndexedBase {
  public final byte kind;
  public final Serializable source;

  public IndexedSource(BaseImmutableList source, int initialIndex) {
    // The size comes from the list, and iteration starts at the caller's initialIndex.
    super(source.size(), initialIndex);
    this.kind = 1;
    this.source = source;
  }

  @Override
  public final Object itemAt(int index) {
    byte kind = this.kind;
    Serializable source = this.source;
    switch (kind) {
      case 0:
        return ((Iterable[]) source)[index].iterator();
      default:
        return ((BaseImmutableList) source).get(index);
    }
  }

  public IndexedSource(int size, Iterable[] array) {
    // The size comes from the caller, not from array.length, and the start index is always 0; an
    // index past the array's end throws ArrayIndexOutOfBoundsException.
    super(size, 0);
    this.kind = 0;
    this.source = array;
  }
}
