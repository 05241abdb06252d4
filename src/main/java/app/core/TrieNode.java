package app.core;

/**
 * A node of a hash trie map: a_3 is the bitmap of the slots that hold an entry directly, nodeMap the bitmap of the
 * slots that hold a child node; d the buffer of keys and values (two per entry) followed by the child nodes (the
 * last slot's child first); e is the empty node. Below the deepest level a node holds colliding keys only, all as
 * entries. Nodes are never changed: update returns a new node.
 */
public final class TrieNode {
    public static final TrieNode e = new TrieNode(0, 0, new Object[0]);
    static final int MAX_SHIFT = 30;

    public final int a_3;
    public final int nodeMap;
    public final Object[] d;

    public TrieNode(int a_3, int nodeMap, Object[] d) {
        this.a_3 = a_3;
        this.nodeMap = nodeMap;
        this.d = d;
    }

    static int bit(int hash, int shift) {
        return 1 << ((hash >> shift) & 31);
    }

    int keyIndex(int bit) {
        return Integer.bitCount(a_3 & (bit - 1)) * 2;
    }

    int nodeIndex(int bit) {
        return d.length - 1 - Integer.bitCount(nodeMap & (bit - 1));
    }

    int collisionIndex(Object key) {
        for (int i = 0; i < d.length; i += 2) {
            if (Equality.equalsNullSafe(key, d[i])) return i;
        }
        return -1;
    }

    public Object get(Object key, int hash, int shift) {
        if (shift > MAX_SHIFT) {
            int i = collisionIndex(key);
            return i < 0 ? null : d[i + 1];
        }
        int bit = bit(hash, shift);
        if ((a_3 & bit) != 0) {
            int i = keyIndex(bit);
            return Equality.equalsNullSafe(key, d[i]) ? d[i + 1] : null;
        }
        if ((nodeMap & bit) != 0) return ((TrieNode) d[nodeIndex(bit)]).get(key, hash, shift + 5);
        return null;
    }

    public boolean containsKey(Object key, int hash, int shift) {
        if (shift > MAX_SHIFT) return collisionIndex(key) >= 0;
        int bit = bit(hash, shift);
        if ((a_3 & bit) != 0) return Equality.equalsNullSafe(key, d[keyIndex(bit)]);
        if ((nodeMap & bit) != 0) return ((TrieNode) d[nodeIndex(bit)]).containsKey(key, hash, shift + 5);
        return false;
    }

    /** The node with key mapped to value, and whether the key is new; null when the key already maps to value. */
    public NodeResult update(Object key, int hash, int shift, Object value) {
        if (shift > MAX_SHIFT) {
            int i = collisionIndex(key);
            if (i >= 0) {
                return d[i + 1] == value ? null : new NodeResult(new TrieNode(0, 0, withValue(i + 1, value)), false);
            }
            Object[] buffer = java.util.Arrays.copyOf(d, d.length + 2);
            buffer[d.length] = key;
            buffer[d.length + 1] = value;
            return new NodeResult(new TrieNode(0, 0, buffer), true);
        }
        int bit = bit(hash, shift);
        if ((a_3 & bit) != 0) {
            int i = keyIndex(bit);
            Object oldKey = d[i];
            if (Equality.equalsNullSafe(key, oldKey)) {
                return d[i + 1] == value ? null : new NodeResult(new TrieNode(a_3, nodeMap, withValue(i + 1, value)), false);
            }
            // Two keys share this slot: both move into a child node one level down.
            int oldHash = oldKey != null ? oldKey.hashCode() : 0;
            TrieNode child = pair(oldHash, oldKey, d[i + 1], hash, key, value, shift + 5);
            int dataLength = Integer.bitCount(a_3) * 2;
            int higherNodes = Integer.bitCount(nodeMap & ~(bit - 1) & ~bit);
            Object[] buffer = new Object[d.length - 1];
            System.arraycopy(d, 0, buffer, 0, i);
            System.arraycopy(d, i + 2, buffer, i, dataLength - i - 2);
            System.arraycopy(d, dataLength, buffer, dataLength - 2, higherNodes);
            buffer[dataLength - 2 + higherNodes] = child;
            System.arraycopy(d, dataLength + higherNodes, buffer, dataLength - 1 + higherNodes, d.length - dataLength - higherNodes);
            return new NodeResult(new TrieNode(a_3 ^ bit, nodeMap | bit, buffer), true);
        }
        if ((nodeMap & bit) != 0) {
            int at = nodeIndex(bit);
            NodeResult result = ((TrieNode) d[at]).update(key, hash, shift + 5, value);
            if (result == null) return null;
            return new NodeResult(new TrieNode(a_3, nodeMap, withValue(at, result.payload)), result.flag);
        }
        int i = keyIndex(bit);
        Object[] buffer = new Object[d.length + 2];
        System.arraycopy(d, 0, buffer, 0, i);
        buffer[i] = key;
        buffer[i + 1] = value;
        System.arraycopy(d, i, buffer, i + 2, d.length - i);
        return new NodeResult(new TrieNode(a_3 | bit, nodeMap, buffer), true);
    }

    private Object[] withValue(int index, Object value) {
        Object[] buffer = d.clone();
        buffer[index] = value;
        return buffer;
    }

    private static TrieNode pair(int hash1, Object key1, Object value1, int hash2, Object key2, Object value2, int shift) {
        if (shift > MAX_SHIFT) return new TrieNode(0, 0, new Object[]{key1, value1, key2, value2});
        int bit1 = bit(hash1, shift);
        int bit2 = bit(hash2, shift);
        if (bit1 != bit2) {
            Object[] buffer = ((hash1 >> shift) & 31) < ((hash2 >> shift) & 31)
                    ? new Object[]{key1, value1, key2, value2} : new Object[]{key2, value2, key1, value1};
            return new TrieNode(bit1 | bit2, 0, buffer);
        }
        return new TrieNode(0, bit1, new Object[]{pair(hash1, key1, value1, hash2, key2, value2, shift + 5)});
    }
}
