package app.core;

import java.util.Collection;
import java.util.Map;

/** A change to Attributes: the keys it removes and the values it sets (Attributes.merge). */
public final class Update {
    public final Collection removedKeys;
    public final Map values;

    public Update(Collection removedKeys, Map values) {
        this.removedKeys = removedKeys;
        this.values = values;
    }
}
