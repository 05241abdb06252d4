package app.core;

// Stand-in for the Compose runtime's SlotReader as ReelCounterUi reads it: the group the composer is at, the end
// of its parent group and a group's object key. The positional composer keeps no slot table: the reader is always
// at its parent's end, so no key is read back (a movable group's key is made afresh).
public final class SlotTableReader {
    public int currentGroup;
    public int currentEnd;
    public int[] groups = new int[0];

    /** The object key of group index in groups; none here. */
    public Object groupObjectKey(int[] groups, int index) {
        return null;
    }
}
