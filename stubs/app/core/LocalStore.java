package app.core;

import android.database.sqlite.SQLiteDatabase;

// Stand-in for a library's local SQLite persistence as DeferredTask kind 13 (its overlay migration) uses it.
public abstract class LocalStore {
    public final SQLiteDatabase db;
    public final DocumentsView documentStore;

    public LocalStore(SQLiteDatabase db, DocumentsView documentStore) {
        this.db = db;
        this.documentStore = documentStore;
    }

    public SqlQuery query(String sql) {
        return new SqlQuery(db, sql);
    }

    public void execute(String sql, Object... args) {
        db.execSQL(sql, args);
    }

    public abstract Object indexManagerFor(UserKey user);

    public abstract MutationQueue mutationQueueFor(UserKey user, Object indexManager);

    public abstract ObjectTriple overlayCacheFor(UserKey user);
}
