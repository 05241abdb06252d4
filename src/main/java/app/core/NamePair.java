/*
 * Mutable pair of a name string and a value string, both null until assigned.
 */
package app.core;

public final class NamePair {
    public String name;
    public String value;
}
