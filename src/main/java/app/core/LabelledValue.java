/*
 * Holds an immutable pair of a name string and a value string.
 */
package app.core;

public final class LabelledValue {
    public final String name;
    public final String value;

    public LabelledValue(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
