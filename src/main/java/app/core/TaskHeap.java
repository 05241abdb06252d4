/*
 * Keeps scheduled tasks in an array sorted by timestamp, latest first when latestFirst is set,
 * with each task's poolIndex naming its slot. add inserts by shifting, and remove closes the gap
 * and renumbers.
 */
package app.core;

import java.util.Arrays;

/**
 * The scheduled PooledTasks in the order they time out (earliest first): slots[0] to slots[size - 1],
 * each task's poolIndex its place.
 */
public final class TaskHeap {
    public final byte kind;
    public final boolean latestFirst;
    public Object[] slots = new Object[0];
    public int size;

    public TaskHeap(byte kind, boolean latestFirst) {
        this.kind = kind;
        this.latestFirst = latestFirst;
    }

    public PooledTask first() {
        return size == 0 ? null : (PooledTask) slots[0];
    }

    public void add(PooledTask task) {
        // Grows to eight slots, then doubles.
        if (size == slots.length) slots = Arrays.copyOf(slots, Math.max(8, size * 2));
        int at = size;
        // The strict comparison puts a new task after any with an equal timestamp, so ties keep
        // their arrival order.
        while (at > 0 && before(task, (PooledTask) slots[at - 1])) {
            slots[at] = slots[at - 1];
            ((PooledTask) slots[at]).poolIndex = at;
            at--;
        }
        slots[at] = task;
        task.poolIndex = at;
        size++;
    }

    public void remove(PooledTask task) {
        int at = task.poolIndex;
        // A task that is not at its recorded slot, such as one already removed (index -1), is
        // ignored.
        if (at < 0 || at >= size || slots[at] != task) return;
        System.arraycopy(slots, at + 1, slots, at, size - at - 1);
        slots[--size] = null;
        for (int i = at; i < size; i++) ((PooledTask) slots[i]).poolIndex = i;
        task.poolIndex = -1;
    }

    private boolean before(PooledTask a, PooledTask b) {
        // Comparing by the sign of the difference keeps the order right across a long wrap, as
        // long as the timestamps lie within half the range.
        return latestFirst ? a.timestamp - b.timestamp > 0 : a.timestamp - b.timestamp < 0;
    }
}
