/*
 * Holds a fixed priority and creation time plus a mutable deadline; NONE uses creation time
 * Long.MIN_VALUE + 1, priority -3 and deadline -1.
 */
package app.core;

public final class TimedValue2
{
    public static final TimedValue2 NONE;
    public final int priority;
    public final long createdAt;
    public long deadline;

    static
    {
        NONE = new TimedValue2(-9223372036854775807L, -3, -1L);
    }

    public TimedValue2(long createdAt, int priority, long deadline)
    {
        this.priority = priority;
        this.createdAt = createdAt;
        this.deadline = deadline;
    }

    public TimedValue2(QueuedEntry event)
    {
        this.priority = event.priority;
        // deadline is not assigned here, so it keeps the default 0.
        this.createdAt = System.currentTimeMillis();
    }
}
