/*
 * Combines List with the RandomAccess marker interface, so one type can require both.
 */
package app.core;

import java.util.List;
import java.util.RandomAccess;

public interface RandomAccessList extends List, RandomAccess {
}
