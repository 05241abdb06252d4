/*
 * Copies the list and flag out of a ListSnapshot into a value object whose equality and hash cover
 * both fields.
 */
package app.core;

import java.util.List;
import java.util.Objects;

/**
 * A list together with a flag, both taken from a {@link ListSnapshot}.
 */
public final class ListAndFlag {
  public final List items;
  public final boolean flag;

  public ListAndFlag(ListSnapshot listState) {
    this.items = listState.items;
    this.flag = listState.flag;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ListAndFlag)) {
      return false;
    }
    ListAndFlag that = (ListAndFlag) obj;
    // items must be non-null here, or equals throws NullPointerException.
    return this.items.equals(that.items) && this.flag == that.flag;
  }

  @Override
  public int hashCode() {
    // The trailing null changes the hash from Objects.hash(items, flag), but it stays consistent
    // with equals because only items and flag vary.
    return Objects.hash(items, flag, null);
  }
}
