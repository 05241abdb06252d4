// Stand-in for androidx.room3.util.TableInfo: a table's columns, foreign keys and indexes, as declared or as read from the file.
package androidx.room3.util

import androidx.sqlite.SQLiteConnection

class TableInfo(
    @JvmField val name: String,
    @JvmField val columns: Map<String, Column>,
    @JvmField val foreignKeys: Set<ForeignKey>,
    @JvmField val indices: Set<Index>? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TableInfo) return false
        if (name != other.name || columns != other.columns || foreignKeys != other.foreignKeys) return false
        // Indexes are compared only when both sides know them.
        return indices == null || other.indices == null || indices == other.indices
    }

    override fun hashCode(): Int = (name.hashCode() * 31 + columns.hashCode()) * 31 + foreignKeys.hashCode()

    override fun toString(): String =
        "TableInfo{name='$name', columns=$columns, foreignKeys=$foreignKeys, indices=$indices}"

    class Column(
        @JvmField val name: String,
        @JvmField val type: String?,
        @JvmField val notNull: Boolean,
        @JvmField val primaryKeyPosition: Int,
        @JvmField val defaultValue: String?,
        @JvmField val createdFrom: Int,
    ) {
        /** SQLite's type affinity rules, so "VARCHAR" and "TEXT" compare alike. */
        @JvmField
        val affinity: Int = affinityOf(type)

        /**
         * This stub leaves default values and createdFrom out of the comparison, unlike Room,
         * which also compares a column's default value between an entity and the database.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Column) return false
            if (name != other.name || notNull != other.notNull || (primaryKeyPosition > 0) != (other.primaryKeyPosition > 0)) return false
            if (primaryKeyPosition > 0 && primaryKeyPosition != other.primaryKeyPosition) return false
            return affinity == other.affinity
        }

        override fun hashCode(): Int = ((name.hashCode() * 31 + affinity) * 31 + (if (notNull) 1231 else 1237)) * 31 + primaryKeyPosition

        override fun toString(): String =
            "Column{name='$name', type='$type', affinity='$affinity', notNull=$notNull, primaryKeyPosition=$primaryKeyPosition, defaultValue='${defaultValue ?: "undefined"}'}"

        private companion object {
            fun affinityOf(type: String?): Int {
                val t = type?.uppercase() ?: return 5
                return when {
                    t.contains("INT") -> 3
                    t.contains("CHAR") || t.contains("CLOB") || t.contains("TEXT") -> 2
                    t.contains("BLOB") -> 5
                    t.contains("REAL") || t.contains("FLOA") || t.contains("DOUB") -> 4
                    else -> 1
                }
            }
        }
    }

    data class ForeignKey(
        @JvmField val referenceTable: String,
        @JvmField val onDelete: String,
        @JvmField val onUpdate: String,
        @JvmField val columnNames: List<String>,
        @JvmField val referenceColumnNames: List<String>,
    )

    /**
     * As a data class, this stub compares index names exactly, unlike Room, which treats any two
     * names that both start with index_ as matching.
     */
    data class Index(
        @JvmField val name: String,
        @JvmField val unique: Boolean,
        @JvmField val columns: List<String>,
        @JvmField var orders: List<String>,
    )

    companion object {
        const val CREATED_FROM_UNKNOWN = 0
        const val CREATED_FROM_ENTITY = 1
        const val CREATED_FROM_DATABASE = 2

        /** Reads the table as it stands in the file. */
        @JvmStatic
        fun read(connection: SQLiteConnection, tableName: String): TableInfo {
            val columns = LinkedHashMap<String, Column>()
            connection.prepare("PRAGMA table_info(`$tableName`)").use { st ->
                while (st.step()) {
                    val name = st.getText(1)
                    columns[name] = Column(
                        name,
                        if (st.isNull(2)) null else st.getText(2),
                        st.getLong(3) != 0L,
                        st.getLong(5).toInt(),
                        if (st.isNull(4)) null else st.getText(4),
                        CREATED_FROM_DATABASE,
                    )
                }
            }
            val keys = LinkedHashMap<Int, MutableList<Array<String>>>()
            val keyInfo = LinkedHashMap<Int, Array<String>>()
            connection.prepare("PRAGMA foreign_key_list(`$tableName`)").use { st ->
                while (st.step()) {
                    val id = st.getLong(0).toInt()
                    keyInfo[id] = arrayOf(st.getText(2), st.getText(6), st.getText(5))
                    keys.getOrPut(id) { ArrayList() }.add(arrayOf(st.getText(3), if (st.isNull(4)) "" else st.getText(4)))
                }
            }
            val foreignKeys = LinkedHashSet<ForeignKey>()
            for ((id, info) in keyInfo) {
                val pairs = keys[id].orEmpty()
                foreignKeys.add(ForeignKey(info[0], info[1], info[2], pairs.map { it[0] }, pairs.map { it[1] }))
            }
            val indexNames = ArrayList<Pair<String, Boolean>>()
            connection.prepare("PRAGMA index_list(`$tableName`)").use { st ->
                while (st.step()) {
                    val origin = st.getText(3)
                    if (origin == "c") indexNames.add(st.getText(1) to (st.getLong(2) != 0L))
                }
            }
            val indices = LinkedHashSet<Index>()
            for ((indexName, unique) in indexNames) {
                val cols = ArrayList<Pair<Int, String>>()
                val orders = ArrayList<Pair<Int, String>>()
                connection.prepare("PRAGMA index_xinfo(`$indexName`)").use { st ->
                    while (st.step()) {
                        val seq = st.getLong(0).toInt()
                        val key = st.getLong(5) != 0L
                        if (seq < 0 || !key || st.isNull(2)) continue
                        cols.add(seq to st.getText(2))
                        orders.add(seq to if (st.getLong(3) != 0L) "DESC" else "ASC")
                    }
                }
                indices.add(Index(indexName, unique, cols.sortedBy { it.first }.map { it.second }, orders.sortedBy { it.first }.map { it.second }))
            }
            return TableInfo(tableName, columns, foreignKeys, indices)
        }
    }
}
