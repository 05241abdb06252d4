package app.core;

import app.aether.core.data.db.AetherDatabase_Impl;

import kotlin.jvm.functions.Function0;

/**
 * Builds one DAO of the database when its lazy field is first read: tag 0 the library DAO, 1 the
 * playlist DAO, any other the queue DAO.
 */
public final class DaoSupplier implements Function0<Object> {
    public final AetherDatabase_Impl database;
    public final byte tag;

    public DaoSupplier(AetherDatabase_Impl database, byte tag) {
        this.database = database;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        switch (this.tag) {
            case 0:
                return AetherDatabase_Impl.createLibraryDao(this.database);
            case 1:
                return AetherDatabase_Impl.createPlaylistDao(this.database);
            default:
                return AetherDatabase_Impl.createQueueDao(this.database);
        }
    }
}
