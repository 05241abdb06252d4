package app.core;

// Stand-in for Compose's SlotWriter under an obfuscated name, over a slot table's arrays held by address: b holds
// five ints a group (key, info, parent, size, data anchor), slots the slots; w whether it is closed, v the current
// parent, i the current slot, s the slots each group holds past its data start (hi4). The UI runtime stand-in keeps
// its groups as objects, so nothing makes one.
public final class wd6 {
    public final int[] b;
    public final Object[] slots;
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
}
