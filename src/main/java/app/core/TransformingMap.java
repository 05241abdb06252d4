/*
 * Map view over a delegate map: reads pass each value, together with its key, through the
 * transformer. Keys, size and clear go straight to the delegate. The entry and value views wrap
 * this map, so they also see transformed values. put is not overridden, so AbstractMap's put
 * throws UnsupportedOperationException.
 */
package app.core;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class TransformingMap extends AbstractMap {
    public final Map delegate;
    public final MapValueTransformer transformer;

    public TransformingMap(Map delegate, MapValueTransformer transformer) {
        // A null delegate throws NullPointerException here.
        delegate.getClass();
        this.delegate = delegate;
        this.transformer = transformer;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final void clear() {
        this.delegate.clear();
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean containsKey(Object obj) {
        return this.delegate.containsKey(obj);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Set entrySet() {
        return new TransformedEntries(this, (byte) 1);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object get(Object obj) {
        Map map = this.delegate;
        Object value = map.get(obj);
        // The containsKey check tells a missing key from a key mapped to null; a null value under
        // a present key is still transformed.
        if (value == null && !map.containsKey(obj)) {
            return null;
        }
        return this.transformer.k(obj, value);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Set keySet() {
        // This is the delegate's own key set, so removing keys through it changes the delegate
        // directly.
        return this.delegate.keySet();
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object remove(Object obj) {
        Map map = this.delegate;
        if (map.containsKey(obj)) {
            // The removed value is transformed before it is returned; an absent key returns null
            // without calling the transformer.
            return this.transformer.k(obj, map.remove(obj));
        }
        return null;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int size() {
        return this.delegate.size();
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Collection values() {
        return new TransformedValues(this);
    }
}
