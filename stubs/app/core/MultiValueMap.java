package app.core;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

// Stand-in for Guava's Multimap under the name the multimap files use: each key maps to a collection of values.
public interface MultiValueMap {
    Set keySet();

    boolean remove(Object key, Object value);

    /** All values, one for each key-value pair. */
    Collection values2();

    Map asMap();

    Collection get(Object key);

    void clear();

    int size();
}
