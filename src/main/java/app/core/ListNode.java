package app.core;

/** A node of a list that owns view holders; callers use only the type. */
public interface ListNode {
}
