package app.core;

/**
 * A task a PeriodicTaskRunner has scheduled, under its raw name; kind 0 (AppUtils2.executePost) is a loaded
 * response: a its bytes, c its load event (ym3).
 */
public class ScheduledTask {
    public Object a;
    public byte kind;
    public Object c;

    public ScheduledTask() {
    }

    public ScheduledTask(Object a, byte kind) {
        this.a = a;
        this.kind = kind;
    }
}
