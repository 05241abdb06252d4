package app.core;

// Stand-in for Compose's SlotWriter under an obfuscated name, over a slot table's arrays held by address: b holds
// five ints a group (key, info, parent, size, data anchor), slots the slots; w whether it is closed, v the current
// parent, i the current slot, s the slots each group holds past its data start (hi4). The UI runtime stand-in keeps
// its groups as objects, so nothing makes one.
public final class wd6 {
    public int[] b;
    public Object[] slots;
    /** currentGroup: the group the writer is at. */
    public int root;
    public boolean w;
    public int v = -1;
    public int i;
    public bz2 s;
    public final java.util.Map<Integer, Object> sourceInformation = new java.util.HashMap<>();

    public wd6(int[] groups, Object[] slots) {
        this.b = groups;
        this.slots = slots;
    }

    /** size: the groups written. */
    public int o() {
        return this.b.length / 5;
    }

    /** groupIndexToAddress (no gap is kept, so the two are the same). */
    public int q(int index) {
        return index;
    }

    /** parent(groups, index). */
    public int D(int[] groups, int index) {
        return groups[q(index) * 5 + 2];
    }

    /** dataIndex(groups, address). */
    public int M(int[] groups, int address) {
        return groups[address * 5 + 4];
    }

    /** groupKey. */
    public int r(int index) {
        return this.b[q(index) * 5];
    }

    /** groupObjectKey. */
    public Object s(int index) {
        int address = q(index);
        return (this.b[address * 5 + 1] & 0x20000000) != 0 ? this.slots[this.b[address * 5 + 4]] : null;
    }

    /** The group's source information, null when none was recorded. */
    public Object N(int index) {
        return this.sourceInformation.get(index);
    }

    /** anchor. */
    public lf2 b(int index) {
        return new lf2(index);
    }

    /** forAllData(group, block): each slot of the group and of the groups inside it, with its index. */
    public void emit(int group, kotlin.jvm.functions.Function2<Object, Object, ?> block) {
        for (int index = M(b, q(group)), end = dataEnd(group); index < end; index++) {
            block.invoke(index, this.slots[index]);
        }
    }

    /** removeGroup(): the current group, the groups inside it and their slots leave the table; the writer is then at the group after it. */
    public void commit() {
        int size = this.b[q(this.root) * 5 + 3];
        int start = M(this.b, q(this.root));
        int dataSize = dataEnd(this.root) - start;
        for (int parent = D(this.b, this.root); parent >= 0; parent = D(this.b, parent)) {
            this.b[q(parent) * 5 + 3] -= size;
        }
        int[] groups = new int[this.b.length - size * 5];
        System.arraycopy(this.b, 0, groups, 0, this.root * 5);
        System.arraycopy(this.b, (this.root + size) * 5, groups, this.root * 5, groups.length - this.root * 5);
        for (int address = this.root; address < groups.length / 5; address++) {
            if (groups[address * 5 + 2] > this.root) {
                groups[address * 5 + 2] -= size;
            }
            groups[address * 5 + 4] -= dataSize;
        }
        Object[] kept = new Object[this.slots.length - dataSize];
        System.arraycopy(this.slots, 0, kept, 0, start);
        System.arraycopy(this.slots, start + dataSize, kept, start, kept.length - start);
        this.b = groups;
        this.slots = kept;
    }

    private int dataEnd(int group) {
        int next = group + this.b[q(group) * 5 + 3];
        return next < o() ? M(this.b, q(next)) : this.slots.length;
    }
}
