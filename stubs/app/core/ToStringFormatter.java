package app.core;

import java.util.Map;

import kotlin.jvm.functions.Function1;

// Stand-in for Kotlin's AbstractMap entry formatter (kind 1): an entry as key=value, the map itself as "(this Map)".
public final class ToStringFormatter implements Function1 {
    public final Object map;
    public final byte kind;

    public ToStringFormatter(Object map, byte kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object element) {
        Map.Entry entry = (Map.Entry) element;
        return text(entry.getKey()) + "=" + text(entry.getValue());
    }

    private String text(Object value) {
        return value == map ? "(this Map)" : String.valueOf(value);
    }
}
