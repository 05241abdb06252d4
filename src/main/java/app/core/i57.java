package app.core;

/**
 * A node of a hash trie map: a_3 is the bitmap of the slots that hold an entry directly, d the buffer of keys and
 * values (two per entry) followed by child nodes; e is the empty node.
 */
public final class i57 {
    public static final i57 e = new i57(0, new Object[0]);

    public final int a_3;
    public final Object[] d;

    public i57(int a_3, Object[] d) {
        this.a_3 = a_3;
        this.d = d;
    }
}
