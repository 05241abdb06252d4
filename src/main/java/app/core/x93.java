/*
 * Mutable holder of eight public fields with no behaviour of its own.
 */
package app.core;

public final class x93 {
    public Object a;
    public re2 b;
    public xt0 c;
    public boolean d;
    public boolean e;
    public l15 f;
    public MutableState g;
    public boolean h;
}
