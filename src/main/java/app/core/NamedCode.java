/*
 * Pairs a name with a 16-bit code; toString shows code -1 as name(0xffff).
 */
package app.core;

public abstract class NamedCode {
    public final String name;
    public final short code;

    public NamedCode(String name, int code) {
        this.name = name;
        this.code = (short) code;
    }

    @Override
    public final String toString() {
        return String.format("%s(0x%04x)", name, code & 0xffff);
    }
}
