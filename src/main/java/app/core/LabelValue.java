package app.core;

import java.util.Objects;

/** A label with its value: a bar of the listening summary's charts (a kind of song and its share), or an artist and its plays as a key. */
public final class LabelValue {
    public final Object label;
    public final Object value;

    public LabelValue(Object label, Object value) {
        this.label = label;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LabelValue)) {
            return false;
        }
        LabelValue that = (LabelValue) other;
        return Objects.equals(label, that.label) && Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(label) * 31 + Objects.hashCode(value);
    }
}
