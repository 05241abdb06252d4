/*
 * Immutable pair of a name and a database string with value equality, a hash combining both
 * fields, and an ordering by name first, then by database.
 */
package app.core;

public final class DatabaseId implements Comparable {
    public final String name;
    public final String database;

    public DatabaseId(String str, String str2) {
        this.name = str;
        this.database = str2;
    }

    @Override
    public final int compareTo(Object obj) {
        DatabaseId databaseId = (DatabaseId) obj;
        // Orders by name first, so ("a", "z") sorts before ("b", "a"); the database decides only
        // when the names are equal.
        int compareTo = this.name.compareTo(databaseId.name);
        if (compareTo != 0) {
            return compareTo;
        }
        return this.database.compareTo(databaseId.database);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // The exact-class check rejects null and any other type before the fields are
            // compared.
            if (obj != null && DatabaseId.class == obj.getClass()) {
                DatabaseId databaseId = (DatabaseId) obj;
                if (!this.name.equals(databaseId.name) || !this.database.equals(databaseId.database)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The name is weighted by 31: name "a" (97) and database "b" (98) hash to 97 * 31 + 98 =
        // 3105. Both fields are read without null checks.
        return this.database.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DatabaseId(");
        sb.append(this.name);
        sb.append(", ");
        return Formatter.appendLast(sb, this.database, ")");
    }
}
