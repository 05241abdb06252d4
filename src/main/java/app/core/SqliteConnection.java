package app.core;

import java.util.Locale;

public final class SqliteConnection implements androidx.sqlite.SQLiteConnection {

    public final DatabaseWrapper connection;

    public SqliteConnection(DatabaseWrapper connection) {
        this.connection = connection;
    }

    @Override
    public final void close() {
        this.connection.close();
    }

    @Override
    public final boolean inTransaction() {
        return this.connection.delegate.inTransaction();
    }

    @Override
    public final SqlStatement prepare(String sql) {
        sql.getClass();
        final DatabaseWrapper realConnection = this.connection;
        if (!realConnection.delegate.isOpen()) {
            Slice.chunked(21, "connection is closed");
            throw null;
        }
        String query = sql;
        // Only the copy used for classification is trimmed and upper-cased; the original sql goes
        // to the statement unchanged.
        String q = StringOpsKt.trim(query).toString();
        String normalized = q.toUpperCase(Locale.ROOT);
        normalized.getClass();
        int length = normalized.length();
        int k = -1;
        int i = 0;
        loop: while (true) {
            // Scanning stops three characters before the end, which keeps charAt(i + 1) in range
            // and leaves room for a three-letter prefix. Input that is too short leaves k at -1.
            int i2 = length - 2;
            if (i >= i2) {
                // no valid first character found, k stays -1
                break;
            }
            char c = normalized.charAt(i);
            // Spaces and control characters, code 32 and below, are skipped.
            if (LayoutHelper.compareInts(c, 32) <= 0) {
                i++;
                continue;
            }
            // A "--" comment is skipped up to the next newline; "-- note\nSELECT 1" yields "SEL".
            // A line comment with no newline leaves k at -1.
            if (c == 45 && normalized.charAt(i + 1) == '-') {
                int startIndex = i + 2;
                int end = StringOpsKt.indexOf(normalized, '\n', startIndex, 4);
                if (end < 0) break loop; // exhausted
                i = end + 1;
                continue;
            }
            if (c == 47 && normalized.charAt(i + 1) == '*') {
                int end = i + 1;
                do {
                    end = StringOpsKt.indexOf(normalized, '*', end + 1, 4);
                    if (end < 0) break loop; // exhausted
                } while (end + 1 < i2 && normalized.charAt(end + 1) != '/');
                i = end + 2;
                continue;
            }
            k = i;
            break;
        }

        String statementType;
        if (k < 0 || k > normalized.length()) {
            statementType = null;
        } else {
            int endPos = Math.min(k + 3, normalized.length());
            statementType = normalized.substring(k, endPos);
        }

        // When no prefix is found, the statement is prepared as OtherSqlStatement.
        if (statementType == null) {
            return new OtherSqlStatement(realConnection, sql);
        }

        TransactionKind verb = null;
        Marker journalMode = null;
        switch (statementType) {
            case "COM": verb = TransactionKind.END; break;
            case "END":
                verb = TransactionKind.END; break;
            case "BEG":
                // The keyword checks look at the whole statement, so EXCLUSIVE anywhere in a BEGIN
                // text selects BEGIN_EXCLUSIVE.
                if (StringOpsKt.contains(normalized, "EXCLUSIVE", false)) {
                    verb = TransactionKind.BEGIN_EXCLUSIVE;
                } else if (StringOpsKt.contains(normalized, "IMMEDIATE", false)) {
                    verb = TransactionKind.BEGIN_IMMEDIATE;
                } else {
                    verb = TransactionKind.BEGIN_DEFERRED;
                }
                break;
            case "ROL":
                // A ROLLBACK TO a savepoint gets no TransactionKind and ends up as a plain
                // OtherSqlStatement.
                if (!StringOpsKt.contains(normalized, " TO ", false)) {
                    verb = TransactionKind.ROLLBACK;
                }
                break;
            default:
                if (statementType.equals("PRA")) {
                    String lower = normalized.toLowerCase(Locale.ROOT);
                    lower.getClass();
                    String afterPragma = StringOpsKt.substringAfter(lower, "journal_mode", "");
                    if (StringOpsKt.contains(afterPragma, "=", false)) {
                        journalMode = Marker.INSTANCE;
                    }
                }
                break;
        }

        // Priority: control statements (BEGIN/COMMIT/ROLLBACK/END) > PRAGMA journal_mode= > regular
        if (verb != null) {
            return new OtherSqlStatement(realConnection, sql, verb);
        }
        if (journalMode != null) {
            return new OtherSqlStatement(realConnection, sql, new QuerySqlStatement(realConnection, sql));
        }
        if (!statementType.equals("SEL") && !statementType.equals("PRA") && !statementType.equals("WIT")) {
            return new OtherSqlStatement(realConnection, sql);
        }
        return new QuerySqlStatement(realConnection, sql);
    }
}
