package app.core;

// Stand-in for Compose's RectManager as LayoutNodeLink reads it: its rect list (flags, three longs an entry: top-left,
// bottom-right, then the node id in the low 32 bits with flag bits above) and the entry index of a node. The UI
// runtime stand-in lays nothing out, so the list stays empty.
public final class RectManager {
    public final FlagTable flags = new FlagTable();

    /** The index of node's entry in flags.data, or -1 when it has none. */
    public int indexOf(ComposeViewNode node) {
        long[] data = (long[]) flags.data;
        for (int i = 0; i + 2 < data.length; i += 3) {
            if ((int) data[i + 2] == node.rectId) {
                return i;
            }
        }
        return -1;
    }
}
