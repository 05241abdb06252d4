package app.core;

// Stand-in for Compose's SlotReader under an obfuscated name, over a slot table's arrays: b holds five ints a group
// (key, info, parent anchor, size, data anchor), slots the groups' slots; the info's bits say whether the group has
// an object key (0x20000000), a mark (0x08000000) or a marked child (0x04000000). a_3 is the table, whose g gives a
// group's source information. The UI runtime stand-in keeps its groups as objects, so nothing makes one.
public final class sd6 {
    public final int[] b;
    public final Object[] slots;
    public final Table a_3;

    public sd6(int[] groups, Object[] slots, Table table) {
        this.b = groups;
        this.slots = slots;
        this.a_3 = table;
    }

    /** The slot table the reader reads: g(group) is its source information, null when none was recorded. */
    public static class Table {
        public final java.util.Map<Integer, Object> sourceInformation = new java.util.HashMap<>();

        public Object g(int group) {
            return this.sourceInformation.get(group);
        }
    }

    /** groupKey. */
    public int i(int group) {
        return this.b[group * 5];
    }

    /** hasMark. */
    public boolean j(int group) {
        return (this.b[group * 5 + 1] & 0x08000000) != 0;
    }

    /** hasObjectKey. */
    public boolean k(int group) {
        return (this.b[group * 5 + 1] & 0x20000000) != 0;
    }

    /** containsMark. */
    public boolean d(int group) {
        return (this.b[group * 5 + 1] & 0x04000000) != 0;
    }

    /** The group's object key: the slot at its data anchor, when it has one. */
    public Object p(int[] groups, int group) {
        return (groups[group * 5 + 1] & 0x20000000) != 0 ? this.slots[groups[group * 5 + 4]] : null;
    }

    /** groupGet(group, index): the group's index-th slot (after its object key, when it has one). */
    public Object h(int group, int index) {
        int start = this.b[group * 5 + 4] + ((this.b[group * 5 + 1] & 0x20000000) != 0 ? 1 : 0);
        int end = group + 1 < this.b.length / 5 ? this.b[(group + 1) * 5 + 4] : this.slots.length;
        return start + index < end ? this.slots[start + index] : EmptyValues.a;
    }

    /** parent. */
    public int q(int group) {
        return this.b[group * 5 + 2];
    }

    /** anchor. */
    public lf2 a(int group) {
        return new lf2(group);
    }
}
