package app.core;

// Stand-in for Guava's MoreObjects.ToStringHelper as ThresholdFactory.describe gives it: the class name, then each
// added field as name=value, e.g. ForwardingMediaListener{delegate=...}.
public final class FieldFormatter {
    private final String className;
    private final StringBuilder fields = new StringBuilder();

    public FieldFormatter(String className) {
        this.className = className;
    }

    public FieldFormatter add(Object value, String name) {
        if (fields.length() > 0) {
            fields.append(", ");
        }
        fields.append(name).append('=').append(value);
        return this;
    }

    @Override
    public String toString() {
        return className + "{" + fields + "}";
    }
}
