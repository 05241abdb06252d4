// Stand-in for androidx.room3.RoomDatabase: one connection opened through the driver, schema created or checked by the open delegate, all database work on one thread.
package androidx.room3;

import android.content.Context;

import androidx.room3.migration.AutoMigrationSpec;
import androidx.room3.migration.Migration;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteDriver;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.reflect.KClass;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/**
 * Only stored for getQueryContext: this stub runs every statement on databaseDispatcher, while
 * Room runs its queries in the context given here.
 */
public abstract class RoomDatabase {

    public enum JournalMode { AUTOMATIC, TRUNCATE, WRITE_AHEAD_LOGGING }

    public static final class Builder<T extends RoomDatabase> {
        private final Context context;
        private final Class<T> klass;
        private final String name;
        private SQLiteDriver driver;
        private JournalMode journalMode = JournalMode.AUTOMATIC;
        private CoroutineContext queryContext;

        Builder(Context context, Class<T> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        public Builder<T> setDriver(SQLiteDriver driver) {
            this.driver = driver;
            return this;
        }

        public Builder<T> setJournalMode(JournalMode journalMode) {
            this.journalMode = journalMode;
            return this;
        }

        public Builder<T> setQueryCoroutineContext(CoroutineContext context) {
            this.queryContext = context;
            return this;
        }

        /** Makes the generated subclass named after the database class with "_Impl". */
        public T build() {
            if (this.driver == null) {
                throw new IllegalArgumentException("A SQLiteDriver is required");
            }
            T db;
            try {
                db = this.klass.cast(Class.forName(this.klass.getName() + "_Impl", true, this.klass.getClassLoader())
                        .getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create the implementation of " + this.klass.getName(), e);
            }
            // AUTOMATIC reaches the database unresolved, so RoomConnection.kt turns on WAL only
            // when WRITE_AHEAD_LOGGING is set explicitly; Room itself resolves AUTOMATIC when
            // building, usually to WAL.
            db.init(this.name, this.driver, this.journalMode, this.queryContext);
            return db;
        }
    }

    private String path;
    private SQLiteDriver driver;
    private JournalMode journalMode;
    private CoroutineContext queryContext;
    private InvalidationTracker invalidationTracker;
    private RoomOpenDelegate openDelegate;
    /** The one connection; opened on first use. */
    public SQLiteConnection connection;
    /** All statements run on this single thread, so Android's per-thread transactions hold. */
    public final CoroutineDispatcher databaseDispatcher = ExecutorsKt.from(Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "room-db");
        t.setDaemon(true);
        return t;
    }));
    /** Held by one statement run or one transaction at a time. */
    public final Mutex connectionLock = MutexKt.Mutex(false);

    final void init(String path, SQLiteDriver driver, JournalMode journalMode, CoroutineContext queryContext) {
        this.path = path;
        this.driver = driver;
        this.journalMode = journalMode;
        this.queryContext = queryContext;
        this.invalidationTracker = createInvalidationTracker();
        this.openDelegate = createOpenDelegate();
    }

    public final String getPath() {
        return this.path;
    }

    public final SQLiteDriver getDriver() {
        return this.driver;
    }

    public final JournalMode getJournalMode() {
        return this.journalMode;
    }

    public final CoroutineContext getQueryContext() {
        return this.queryContext;
    }

    public final RoomOpenDelegate getOpenDelegate() {
        return this.openDelegate;
    }

    public InvalidationTracker getInvalidationTracker() {
        return this.invalidationTracker;
    }

    /** Called by the open delegate once the connection is ready. */
    public final void internalInitInvalidationTracker(SQLiteConnection connection) {
        // Only remembers the connection for the tracker's a check; at this step Room itself also
        // sets up its table-change tracking on the connection.
        this.invalidationTracker.attach(connection);
    }

    public abstract InvalidationTracker createInvalidationTracker();

    public abstract RoomOpenDelegate createOpenDelegate();

    public abstract Set<KClass> getRequiredAutoMigrationSpecClasses();

    public abstract List<Migration> createAutoMigrations(Map<KClass, ? extends AutoMigrationSpec> autoMigrationSpecs);

    public abstract Object clearAllTables(Continuation continuation);

    public abstract Map<KClass, List<KClass>> getRequiredDaoReturnTypeConverterClasses();

    public abstract Map<KClass, List<KClass>> getRequiredColumnTypeConverterClasses();
}
