package app.core;

/** One node of a singly linked chain: a value and the node after it. */
public final class LinkedEntry {
    public Object next;
    public Object value;

    public LinkedEntry(Object next, Object value, byte kind) {
        this.next = next;
        this.value = value;
    }
}
