/*
 * List that is also RandomAccess and adds takeFirst, which returns another ProtoList for an int n.
 */
package app.core;

import java.util.List;
import java.util.RandomAccess;

public interface ProtoList extends List, RandomAccess {
    ProtoList takeFirst(int n);
}
