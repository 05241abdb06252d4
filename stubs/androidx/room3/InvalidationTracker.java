// Stand-in for androidx.room3.InvalidationTracker: counts writes to the named tables so observing queries run again; its refresh callbacks go by their shrunk names a, b, c.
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

    /** The tracker's "may a refresh run" callback: only once the database's connection is attached. */
    public static Boolean a(InvalidationTracker tracker) {
        return tracker.connection != null;
    }

    /** The step run when a refresh is scheduled: nothing here, as the stand-in's one connection never auto-closes. */
    public static kotlin.Unit b(InvalidationTracker tracker) {
        return kotlin.Unit.INSTANCE;
    }

    /** The step run when a refresh completes: nothing here (see b). */
    public static kotlin.Unit c(InvalidationTracker tracker) {
        return kotlin.Unit.INSTANCE;
    }

    public final void notifyWritten() {
        Long current = this.version.getValue();
        this.version.setValue(current + 1);
    }
}
