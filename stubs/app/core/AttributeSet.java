package app.core;

import java.util.Map;

// Stand-in for gRPC's Attributes as PickerWrapper reads them: values by key.
public final class AttributeSet {
    public final Map<Object, Object> values;

    public AttributeSet(Map<Object, Object> values) {
        this.values = values;
    }
}
