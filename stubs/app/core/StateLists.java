// Stand-in for Compose's SnapshotStateList record read under the name the files call: the list's contents as they are now, which later writes leave alone.
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class StateLists {
    private StateLists() {
    }

    public static Record readRecord(HistoryList list) {
        return new Record(new ArrayList<Object>(list));
    }

    public static final class Record {
        public final List<Object> entries;

        Record(List<Object> entries) {
            this.entries = entries;
        }
    }
}
