// Stand-in for androidx.room3.InvalidationTracker: counts writes to the named tables so observing queries run again.
package androidx.room3;

import androidx.sqlite.SQLiteConnection;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public class InvalidationTracker {
    private final RoomDatabase database;
    private final Set<String> tableNames;
    private final MutableStateFlow<Long> version = StateFlowKt.MutableStateFlow(0L);
    private SQLiteConnection connection;

    public InvalidationTracker(RoomDatabase database, Map<String, String> shadowTablesMap,
                               Map<String, Set<String>> viewTables, String... tableNames) {
        this.database = database;
        this.tableNames = Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList(tableNames)));
    }

    final void attach(SQLiteConnection connection) {
        this.connection = connection;
    }

    public final Set<String> getTableNames() {
        return this.tableNames;
    }

    /** Goes up by one after each write that may have changed a table. */
    public final StateFlow<Long> getVersion() {
        return this.version;
    }

    public final void notifyWritten() {
        Long current = this.version.getValue();
        this.version.setValue(current + 1);
    }
}
