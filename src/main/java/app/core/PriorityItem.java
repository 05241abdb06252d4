package app.core;

/** An item with a priority (MultiKeyComparator kinds 6 and 7 order them, lowest first). */
public class PriorityItem {
    public final int priority;

    public PriorityItem(int priority) {
        this.priority = priority;
    }
}
