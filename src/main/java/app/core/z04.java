package app.core;

/**
 * A task a PeriodicTaskRunner has scheduled, under its raw name; kind 0 (AppUtils2.executePost) is a loaded
 * response: a its bytes, c its load event (ym3).
 */
public class z04 {
    public Object a;
    public byte kind;
    public Object c;

    public z04() {
    }

    public z04(Object a, byte kind) {
        this.a = a;
        this.kind = kind;
    }
}
