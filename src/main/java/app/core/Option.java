/*
 * Value type pairing a label string with a value string. Equality uses both fields, and the hash
 * is label.hashCode()*31 + value.hashCode().
 */
package app.core;

public final class Option {
    public final String label;
    public final String value;
    public Option(String label, String value) { this.label = label; this.value = value; }

    /**
     * A null label or value makes equals and hashCode throw NullPointerException.
     */
    @Override public final boolean equals(Object o) { if (this == o) return true; if (!(o instanceof Option)) return false; Option that = (Option) o; return this.label.equals(that.label) && this.value.equals(that.value); }
    @Override public final int hashCode() { return this.label.hashCode() * 31 + this.value.hashCode(); }
    @Override public final String toString() { return MessageFormat2.format("Option(label=", this.label, ", value=", this.value, ")"); }
}
