/*
 * Holds attributes, a read-only address list and a key/value table kept as two-element rows. put
 * replaces the row whose key is the same object, or grows the array by one row and writes to the
 * end.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class KeyValueStore {
    public AttrBundle attributes;
    public List addresses;
    public Object[][] entries;

    public static final Object[][] EMPTY = new Object[0][2];

    public final void put(EntryKey key, Object value) {
        int found = -1;
        for (int i = 0; i < this.entries.length; i++) {
            // Keys match by identity rather than equals, so two equal but distinct keys get
            // separate rows.
            if (key == this.entries[i][0]) {
                found = i;
                break;
            }
        }
        if (found == -1) {
            // Each new key copies the whole row array, so entries must already be non-null before
            // the first put.
            Object[][] entries = new Object[this.entries.length + 1][2];
            Object[][] current = this.entries;
            System.arraycopy(current, 0, entries, 0, current.length);
            this.entries = entries;
            found = entries.length - 1;
        }
        this.entries[found] = new Object[]{key, value};
    }

    public final void setAddresses(List list) {
        CounterUtils.require("addrs is empty", !list.isEmpty());
        // Copies the caller's list before wrapping it, so later changes to that list don't show;
        // an empty list fails the require check.
        this.addresses = Collections.unmodifiableList(new ArrayList(list));
    }
}
