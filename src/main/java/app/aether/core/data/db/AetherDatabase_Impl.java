/*
 * Supplies the concrete Room database. The constructor wraps one DaoSupplier per DAO in a Kotlin
 * lazy. library(), playlists() and queue() return that lazy's value, so each handle is built on
 * its first call and the same object is returned afterwards. The remaining overrides give Room its
 * hooks: an InvalidationTracker over ten tables, the open delegate, no auto-migrations, a
 * suspendable clear of the same ten tables, and an empty converter list for each DAO.
 */
package app.aether.core.data.db;

import app.core.AetherDatabaseOpenDelegate;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import app.core.DaoSupplier;
import kotlin.collections.EmptyList;
import kotlin.reflect.KClass;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.core.LibraryDao;
import app.core.PlaylistDao;
import app.core.PlaylistHandle;
import app.core.QueueDao;
import app.core.QueueHandle;
import app.core.RoomDatabaseHandle;
import kotlin.Unit;

import androidx.room3.InvalidationTracker;
import androidx.room3.RoomOpenDelegate;
import androidx.room3.migration.AutoMigrationSpec;
import androidx.room3.migration.Migration;
import androidx.room3.util.DBUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The concrete {@link AetherDatabase} implementation; each DAO is created lazily on first access.
 */
public final class AetherDatabase_Impl extends AetherDatabase {

    /**
     * Each field holds a kotlin Lazy whose initializer is a DaoSupplier. getValue() runs the
     * initializer once and caches the result, and LazyKt.lazy's default synchronized mode means
     * concurrent first calls still share one instance.
     */
    private final Lazy _libraryDao;

    private final Lazy _playlistDao;

    private final Lazy _queueDao;

    /**
     * Each DaoSupplier receives this database and a distinct byte tag (0, 1, 2). Only the lazies
     * are created here, so no DAO object exists until its accessor is first called.
     */
    public AetherDatabase_Impl() {
        DaoSupplier daoSupplier = new DaoSupplier(this, (byte) 0);
        this._libraryDao = LazyKt.lazy(daoSupplier);
        DaoSupplier daoSupplier2 = new DaoSupplier(this, (byte) 1);
        this._playlistDao = LazyKt.lazy(daoSupplier2);
        DaoSupplier daoSupplier3 = new DaoSupplier(this, (byte) 2);
        this._queueDao = LazyKt.lazy(daoSupplier3);
    }

    private static final RoomDatabaseHandle newLibraryDao(AetherDatabase_Impl db) {
        return new RoomDatabaseHandle(db);
    }

    private static final PlaylistHandle newPlaylistDao(AetherDatabase_Impl db) {
        return new PlaylistHandle(db);
    }

    private static final QueueHandle newQueueDao(AetherDatabase_Impl db) {
        return new QueueHandle(db);
    }

    /**
     * Public static entry points to the private factories, each building a new handle bound to the
     * given database. Calling one directly bypasses the cached lazy and yields a fresh instance.
     */
    public static QueueHandle createQueueDao(AetherDatabase_Impl $this) {
        return newQueueDao($this);
    }

    public static PlaylistHandle createPlaylistDao(AetherDatabase_Impl $this) {
        return newPlaylistDao($this);
    }

    public static RoomDatabaseHandle createLibraryDao(AetherDatabase_Impl $this) {
        return newLibraryDao($this);
    }

    @Override // app.aether.core.data.db.AetherDatabase
    public LibraryDao library() {
        // The lazily built value is cast to LibraryDao, so the supplier's result must implement
        // that interface or this throws ClassCastException.
        return (LibraryDao) this._libraryDao.getValue();
    }

    @Override // app.aether.core.data.db.AetherDatabase
    public PlaylistDao playlists() {
        return (PlaylistDao) this._playlistDao.getValue();
    }

    @Override // app.aether.core.data.db.AetherDatabase
    public QueueDao queue() {
        return (QueueDao) this._queueDao.getValue();
    }

    @Override // androidx.room3.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        LinkedHashMap<String, Set<String>> linkedHashMap2 = new LinkedHashMap<>();
        // The two maps are empty, so the tracker gets no extra table mappings. The varargs name
        // the ten tables it watches, the same ten that clearAllTables clears.
        return new InvalidationTracker(this, linkedHashMap, linkedHashMap2, "track", "liked", "folder", "playlist", "playlist_entry", "history", "saved", "search", "queue_item", "queue_state");
    }

    @Override // androidx.room3.RoomDatabase
    public RoomOpenDelegate createOpenDelegate() {
        return new AetherDatabaseOpenDelegate(this);
    }

    @Override // androidx.room3.RoomDatabase
    public Set<KClass> getRequiredAutoMigrationSpecClasses() {
        return new LinkedHashSet<>();
    }

    @Override // androidx.room3.RoomDatabase
    public List<Migration> createAutoMigrations(Map<KClass, ? extends AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override // androidx.room3.RoomDatabase
    public Object clearAllTables(Continuation continuation) {
        // Delegates to DBUtil.performClear with all ten table names and passes the continuation
        // along so the clear can suspend.
        Object performClear = DBUtil.performClear(this, false, new String[]{"track", "liked", "folder", "playlist", "playlist_entry", "history", "saved", "search", "queue_item", "queue_state"}, continuation);
        // Follows the suspend-call convention: if performClear suspended, the COROUTINE_SUSPENDED
        // marker is passed up so the caller resumes later; otherwise the finished call returns
        // Unit.
        return performClear == CoroutineSingletons.COROUTINE_SUSPENDED ? performClear : Unit.INSTANCE;
    }

    @Override // androidx.room3.RoomDatabase
    public Map<KClass, List<KClass>> getRequiredDaoReturnTypeConverterClasses() {
        // Maps each DAO interface's KClass to an empty list, so none of the three DAOs needs a
        // return-type converter. LinkedHashMap keeps library, playlist, queue order.
        Map linkedHashMap = new LinkedHashMap();
        KClass kClass = JvmClassMappingKt.getKotlinClass(LibraryDao.class);
        // Reading a handle's static Companion field initializes that class, but the value is
        // discarded and the entry stays empty.
        RoomDatabaseHandle.Companion.getClass();
        linkedHashMap.put(kClass, EmptyList.INSTANCE);
        KClass kClass2 = JvmClassMappingKt.getKotlinClass(PlaylistDao.class);
        PlaylistHandle.Companion.getClass();
        linkedHashMap.put(kClass2, EmptyList.INSTANCE);
        KClass kClass3 = JvmClassMappingKt.getKotlinClass(QueueDao.class);
        QueueHandle.Companion.getClass();
        linkedHashMap.put(kClass3, EmptyList.INSTANCE);
        return linkedHashMap;
    }

    @Override // androidx.room3.RoomDatabase
    public Map<KClass, List<KClass>> getRequiredColumnTypeConverterClasses() {
        // Same shape as the method above: all three DAOs map to empty lists, so no column type
        // converters are required.
        Map linkedHashMap = new LinkedHashMap();
        KClass kClass = JvmClassMappingKt.getKotlinClass(LibraryDao.class);
        RoomDatabaseHandle.Companion.getClass();
        linkedHashMap.put(kClass, EmptyList.INSTANCE);
        KClass kClass2 = JvmClassMappingKt.getKotlinClass(PlaylistDao.class);
        PlaylistHandle.Companion.getClass();
        linkedHashMap.put(kClass2, EmptyList.INSTANCE);
        KClass kClass3 = JvmClassMappingKt.getKotlinClass(QueueDao.class);
        QueueHandle.Companion.getClass();
        linkedHashMap.put(kClass3, EmptyList.INSTANCE);
        return linkedHashMap;
    }
}
