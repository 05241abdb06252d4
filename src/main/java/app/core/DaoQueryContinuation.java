/*
 * Runs one of twenty bundled suspend-lambda bodies, chosen by the kind byte given at construction.
 * invoke casts its first argument to the type that kind expects, calls create to get a fresh
 * instance holding it in input, then runs invokeSuspend on that instance with k87.a. Kinds 1 to 15
 * work on a SQLiteConnection: some delete every row of one table, others read rows into lists, a
 * boxed number or one optional entity, and each closes its statement in a finally block. Kinds 0,
 * 16, 18 and 19 test the input and return a Boolean, and kind 17 writes an error log line.
 */
package app.core;

import android.util.Log;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlinx.coroutines.flow.SharingCommand;

import androidx.room3.util.SQLiteStatementUtil;

import app.core.k87;
import app.core.nq6;
import app.core.nz4;
import app.core.py0;
import app.core.re2;

import java.util.ArrayList;

/**
 * The instance a caller holds is used only to spawn new ones: every invoke runs a freshly created
 * instance, so input on the receiver stays unset.
 */
public final class DaoQueryContinuation extends nq6 implements re2 {
    /**
     * Argument of a single call, written by create right after construction and read once by
     * invokeSuspend, which casts it to the type the kind expects.
     */
    public Object input;
    // Selects which of the bundled lambda bodies runs.
    public final byte kind;

    /**
     * create always passes 2 as i; the value is handed to the superclass unchanged.
     */
    public DaoQueryContinuation(int i, py0 completion, byte kind) {
        super(i, completion);
        this.kind = kind;
    }

    @Override
    public final py0 create(Object value, py0 completion) {
        switch (kind) {
            case 0: { DaoQueryContinuation cont = new DaoQueryContinuation(2, completion, (byte) 0); cont.input = value; return cont; }
            case 1: { DaoQueryContinuation cont = new DaoQueryContinuation(2, completion, (byte) 1); cont.input = value; return cont; }
            case 2: { DaoQueryContinuation cont = new DaoQueryContinuation(2, completion, (byte) 2); cont.input = value; return cont; }
            case 3: { DaoQueryContinuation cont = new DaoQueryContinuation(2, completion, (byte) 3); cont.input = value; return cont; }
            case 4: { DaoQueryContinuation cont = new DaoQueryContinuation(2, completion, (byte) 4); cont.input = value; return cont; }
            case 5: { DaoQueryContinuation cont = new DaoQueryContinuation(2, completion, (byte) 5); cont.input = value; return cont; }
            case 6: { DaoQueryContinuation cont = new DaoQueryContinuation(2, completion, (byte) 6); cont.input = value; return cont; }
            case 7: { DaoQueryContinuation cont = new DaoQueryContinuation(2, completion, (byte) 7); cont.input = value; return cont; }
            case 8: { DaoQueryContinuation cont = new DaoQueryContinuation(2, completion, (byte) 8); cont.input = value; return cont; }
            case 9: { DaoQueryContinuation cont = new DaoQueryContinuation(2, completion, (byte) 9); cont.input = value; return cont; }
            case 10: { DaoQueryContinuation cont = new DaoQueryContinuation(2, completion, (byte) 10); cont.input = value; return cont; }
            case 11: { DaoQueryContinuation cont = new DaoQueryContinuation(2, completion, (byte) 11); cont.input = value; return cont; }
            case 12: { DaoQueryContinuation cont = new DaoQueryContinuation(2, completion, (byte) 12); cont.input = value; return cont; }
            case 13: { DaoQueryContinuation cont = new DaoQueryContinuation(2, completion, (byte) 13); cont.input = value; return cont; }
            case 14: { DaoQueryContinuation cont = new DaoQueryContinuation(2, completion, (byte) 14); cont.input = value; return cont; }
            case 15: { DaoQueryContinuation cont = new DaoQueryContinuation(2, completion, (byte) 15); cont.input = value; return cont; }
            case 16: { DaoQueryContinuation cont = new DaoQueryContinuation(2, completion, (byte) 16); cont.input = value; return cont; }
            case 17: { DaoQueryContinuation cont = new DaoQueryContinuation(2, completion, (byte) 17); cont.input = value; return cont; }
            case 18: { DaoQueryContinuation cont = new DaoQueryContinuation(2, completion, (byte) 18); cont.input = value; return cont; }
            default: { DaoQueryContinuation cont = new DaoQueryContinuation(2, completion, (byte) 19); cont.input = value; return cont; }
        }
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Each case casts o before create, so an argument of the wrong type fails here with
        // ClassCastException before any body runs.
        byte kind = this.kind;
        // The value k87.a is both the argument passed to invokeSuspend and the result for kinds
        // whose body yields nothing else.
        Object unit = k87.a;
        switch (kind) {
            case 0: return ((DaoQueryContinuation) create((Outcome) o, (py0) o1)).invokeSuspend(unit);
            // Kinds 1 to 5, 12, 13 and 17 discard what invokeSuspend returns and answer k87.a;
            // their bodies return that same value, so callers see no difference.
            case 1: { DaoQueryContinuation cont = (DaoQueryContinuation) create((SQLiteConnection) o, (py0) o1); cont.invokeSuspend(unit); return unit; }
            case 2: { DaoQueryContinuation cont = (DaoQueryContinuation) create((SQLiteConnection) o, (py0) o1); cont.invokeSuspend(unit); return unit; }
            case 3: { DaoQueryContinuation cont = (DaoQueryContinuation) create((SQLiteConnection) o, (py0) o1); cont.invokeSuspend(unit); return unit; }
            case 4: { DaoQueryContinuation cont = (DaoQueryContinuation) create((SQLiteConnection) o, (py0) o1); cont.invokeSuspend(unit); return unit; }
            case 5: { DaoQueryContinuation cont = (DaoQueryContinuation) create((SQLiteConnection) o, (py0) o1); cont.invokeSuspend(unit); return unit; }
            // These kinds return the body's own result: a list, an Integer, a Boolean, an entity
            // or null.
            case 6: return ((DaoQueryContinuation) create((SQLiteConnection) o, (py0) o1)).invokeSuspend(unit);
            case 7: return ((DaoQueryContinuation) create((SQLiteConnection) o, (py0) o1)).invokeSuspend(unit);
            case 8: return ((DaoQueryContinuation) create((SQLiteConnection) o, (py0) o1)).invokeSuspend(unit);
            case 9: return ((DaoQueryContinuation) create((SQLiteConnection) o, (py0) o1)).invokeSuspend(unit);
            case 10: return ((DaoQueryContinuation) create((SQLiteConnection) o, (py0) o1)).invokeSuspend(unit);
            case 11: return ((DaoQueryContinuation) create((SQLiteConnection) o, (py0) o1)).invokeSuspend(unit);
            case 12: { DaoQueryContinuation cont = (DaoQueryContinuation) create((SQLiteConnection) o, (py0) o1); cont.invokeSuspend(unit); return unit; }
            case 13: { DaoQueryContinuation cont = (DaoQueryContinuation) create((SQLiteConnection) o, (py0) o1); cont.invokeSuspend(unit); return unit; }
            case 14: return ((DaoQueryContinuation) create((SQLiteConnection) o, (py0) o1)).invokeSuspend(unit);
            case 15: return ((DaoQueryContinuation) create((SQLiteConnection) o, (py0) o1)).invokeSuspend(unit);
            case 16: return ((DaoQueryContinuation) create((ServiceState) o, (py0) o1)).invokeSuspend(unit);
            case 17: { DaoQueryContinuation cont = (DaoQueryContinuation) create((String) o, (py0) o1); cont.invokeSuspend(unit); return unit; }
            case 18: return ((DaoQueryContinuation) create((SharingCommand) o, (py0) o1)).invokeSuspend(unit);
            default: return ((DaoQueryContinuation) create((PackedValue) o, (py0) o1)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // Any Throwable from a body, checked or not, leaves through rethrowUnchecked unchanged and
        // unwrapped.
        try {
            byte kind = this.kind;
            // Combined with a false literal in a conditional, this yields a primitive boolean that
            // is boxed to Boolean on return.
            boolean trueValue = true;
            Object unit = k87.a;
            // Fallback result for kind 10 when its statement yields no row.
            int zero = 0;
            switch (kind) {
                case 0:
                    nz4.Q(o);
                    // True unless the input is an ErrorOutcome; a null input also gives true,
                    // because instanceof is false for null.
                    return !((Outcome) this.input instanceof ErrorOutcome);
                case 1: {
                    SQLiteConnection database = (SQLiteConnection) this.input;
                    nz4.Q(o);
                    // With no WHERE clause one step removes every row of history; the finally
                    // block closes the statement even when step throws.
                    SQLiteStatement statement = database.prepare("DELETE FROM history");
                    try { statement.step(); } finally { statement.close(); }
                    return unit;
                }
                case 2: {
                    SQLiteConnection database = (SQLiteConnection) this.input;
                    nz4.Q(o);
                    // Same clear-all pattern as kind 1, applied to liked.
                    SQLiteStatement statement = database.prepare("DELETE FROM liked");
                    try { statement.step(); } finally { statement.close(); }
                    return unit;
                }
                case 3: {
                    SQLiteConnection database = (SQLiteConnection) this.input;
                    nz4.Q(o);
                    // Same clear-all pattern, applied to saved.
                    SQLiteStatement statement = database.prepare("DELETE FROM saved");
                    try { statement.step(); } finally { statement.close(); }
                    return unit;
                }
                case 4: {
                    SQLiteConnection database = (SQLiteConnection) this.input;
                    nz4.Q(o);
                    // Same clear-all pattern, applied to search.
                    SQLiteStatement statement = database.prepare("DELETE FROM search");
                    try { statement.step(); } finally { statement.close(); }
                    return unit;
                }
                case 5: {
                    SQLiteConnection database = (SQLiteConnection) this.input;
                    nz4.Q(o);
                    // Same clear-all pattern, applied to track.
                    SQLiteStatement statement = database.prepare("DELETE FROM track");
                    try { statement.step(); } finally { statement.close(); }
                    return unit;
                }
                case 6: {
                    SQLiteConnection database = (SQLiteConnection) this.input;
                    nz4.Q(o);
                    // The inner join drops liked ids that have no matching track row, and the most
                    // recent likedAt comes first; column 0 is the track's json text.
                    SQLiteStatement statement = database.prepare("SELECT t.json FROM liked l JOIN track t ON t.id = l.id ORDER BY l.likedAt DESC");
                    ArrayList list;
                    try {
                        // The list is filled inside try, so a failing step propagates after the
                        // statement is closed and no partial list is returned.
                        list = new ArrayList();
                        while (statement.step()) list.add(statement.getText(0));
                    } finally { statement.close(); }
                    return list;
                }
                case 7: {
                    SQLiteConnection database = (SQLiteConnection) this.input;
                    nz4.Q(o);
                    // Ids are read as text with getText, so the list holds Strings in whatever
                    // order SQLite returns them.
                    SQLiteStatement statement = database.prepare("SELECT id FROM liked");
                    ArrayList list;
                    try {
                        list = new ArrayList();
                        while (statement.step()) list.add(statement.getText(0));
                    } finally { statement.close(); }
                    return list;
                }
                case 8: {
                    SQLiteConnection database = (SQLiteConnection) this.input;
                    nz4.Q(o);
                    // The backticks quote the column name; ordering by at descending puts the
                    // newest queries first.
                    SQLiteStatement statement = database.prepare("SELECT `query` FROM search ORDER BY at DESC LIMIT ?");
                    ArrayList list;
                    try {
                        // Binds 10 to the single placeholder (index 1, since binding is 1-based),
                        // so at most the 10 newest rows come back.
                        statement.bindLong(1, 10L);
                        list = new ArrayList();
                        while (statement.step()) list.add(statement.getText(0));
                    } finally { statement.close(); }
                    return list;
                }
                case 9: {
                    SQLiteConnection database = (SQLiteConnection) this.input;
                    nz4.Q(o);
                    // With SELECT *, column positions are looked up by name below;
                    // getColumnIndexOrThrow throws if any expected column is missing. createdAt
                    // breaks ties between equal positions.
                    SQLiteStatement statement = database.prepare("SELECT * FROM folder ORDER BY position, createdAt");
                    ArrayList list;
                    try {
                        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                        int positionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "position");
                        int createdAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createdAt");
                        list = new ArrayList();
                        while (statement.step()) {
                            long id = statement.getLong(idIndex);
                            String name = statement.getText(nameIndex);
                            // The stored position is a 64-bit integer narrowed to int.
                            int position = (int) statement.getLong(positionIndex);
                            long createdAt = statement.getLong(createdAtIndex);
                            // The constructor takes id, position, name, createdAt, which is not
                            // the order the columns are read in.
                            list.add(new AlbumEntity(id, position, name, createdAt));
                        }
                    } finally { statement.close(); }
                    return list;
                }
                case 10: {
                    SQLiteConnection database = (SQLiteConnection) this.input;
                    nz4.Q(o);
                    // MAX over an empty table is NULL and COALESCE turns it into 0; with positions
                    // 0, 3 and 7 the result is 7.
                    SQLiteStatement statement = database.prepare("SELECT COALESCE(MAX(position), 0) FROM playlist");
                    int position;
                    try {
                        // An aggregate query without GROUP BY yields one row, so step is true here
                        // and zero serves only as a guard.
                        position = statement.step() ? (int) statement.getLong(0) : zero;
                    } finally { statement.close(); }
                    // The int is boxed because the body returns Object.
                    return new Integer(position);
                }
                case 11: {
                    SQLiteConnection database = (SQLiteConnection) this.input;
                    nz4.Q(o);
                    // Columns are read by fixed position 0 to 7 below, so this select list and the
                    // reads must change together; count is a correlated subquery, giving 0 for a
                    // playlist with no entries.
                    SQLiteStatement statement = database.prepare("SELECT p.id, p.title, p.description, p.artworkUri, p.folderId, p.position, p.updatedAt, (SELECT COUNT(*) FROM playlist_entry e WHERE e.playlistId = p.id) AS count FROM playlist p ORDER BY p.position, p.createdAt");
                    ArrayList list;
                    try {
                        list = new ArrayList();
                        while (statement.step()) {
                            long id = statement.getLong(0);
                            String title = statement.getText(1);
                            // Only description, artworkUri and folderId are checked with isNull;
                            // the other columns are read as they are.
                            String description = statement.isNull(2) ? null : statement.getText(2);
                            String artworkUri = statement.isNull(3) ? null : statement.getText(3);
                            Long folderId;
                            if (statement.isNull(4)) {
                                folderId = null;
                            } else {
                                long folderValue = statement.getLong(4);
                                // folderId stays a boxed Long so that a missing folder can be
                                // carried as null.
                                folderId = new Long(folderValue);
                            }
                            int position = (int) statement.getLong(5);
                            long updatedAt = statement.getLong(6);
                            // The entry count is narrowed from long to int.
                            int count = (int) statement.getLong(7);
                            list.add(new PlaylistSummary(id, title, description, artworkUri, folderId, position, updatedAt, count));
                        }
                    } finally { statement.close(); }
                    return list;
                }
                case 12: {
                    SQLiteConnection database = (SQLiteConnection) this.input;
                    nz4.Q(o);
                    // Clears every row of queue_item in one step.
                    SQLiteStatement statement = database.prepare("DELETE FROM queue_item");
                    try { statement.step(); } finally { statement.close(); }
                    return unit;
                }
                case 13: {
                    SQLiteConnection database = (SQLiteConnection) this.input;
                    nz4.Q(o);
                    // Clears every row of queue_state in one step.
                    SQLiteStatement statement = database.prepare("DELETE FROM queue_state");
                    try { statement.step(); } finally { statement.close(); }
                    return unit;
                }
                case 14: {
                    SQLiteConnection database = (SQLiteConnection) this.input;
                    nz4.Q(o);
                    // Ordering by ordinal keeps the list in queue order; columns are again found
                    // by name.
                    SQLiteStatement statement = database.prepare("SELECT * FROM queue_item ORDER BY ordinal");
                    ArrayList list;
                    try {
                        int ordinalIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ordinal");
                        int trackJsonIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "trackJson");
                        list = new ArrayList();
                        while (statement.step()) {
                            int ordinal = (int) statement.getLong(ordinalIndex);
                            String trackJson = statement.getText(trackJsonIndex);
                            list.add(new QueueItemEntity(ordinal, trackJson));
                        }
                    } finally { statement.close(); }
                    return list;
                }
                case 15: {
                    SQLiteConnection database = (SQLiteConnection) this.input;
                    nz4.Q(o);
                    // Reads only the row with id 1; when it is absent the step below is false and
                    // the result is null.
                    SQLiteStatement statement = database.prepare("SELECT * FROM queue_state WHERE id = 1");
                    TrackUpsert upsert;
                    try {
                        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int currentIndexIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "currentIndex");
                        int positionMsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "positionMs");
                        int shuffleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "shuffle");
                        int repeatIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "repeat");
                        if (statement.step()) {
                            int id = (int) statement.getLong(idIndex);
                            int currentIndex = (int) statement.getLong(currentIndexIndex);
                            long positionMs = statement.getLong(positionMsIndex);
                            // shuffle is stored as an integer: any nonzero value, for example 1,
                            // reads as true, and 0 reads as false.
                            boolean shuffle = (int) statement.getLong(shuffleIndex) != 0;
                            int repeat = (int) statement.getLong(repeatIndex);
                            upsert = new TrackUpsert(id, currentIndex, positionMs, shuffle, repeat);
                        } else upsert = null;
                    } finally { statement.close(); }
                    return upsert;
                }
                case 16:
                    nz4.Q(o);
                    // True only when the input is the ShutDown constant (compared by reference);
                    // every other state, including null, gives false.
                    return (ServiceState) this.input != ServiceState.ShutDown ? false : trueValue;
                case 17: {
                    nz4.Q(o);
                    // The string input is appended to a fixed message and logged at error level;
                    // the body then returns k87.a.
                    Log.e("FirebaseSessions", "Error failed to fetch the remote configs: " + (String) this.input);
                    return unit;
                }
                case 18: {
                    SharingCommand b = (SharingCommand) this.input;
                    nz4.Q(o);
                    // True for every command except START, including null.
                    return b == SharingCommand.START ? false : trueValue;
                }
                default: {
                    PackedValue b = (PackedValue) this.input;
                    nz4.Q(o);
                    // Keeps the low 32 bits of the packed value as a signed int and answers true
                    // only when that is positive: 0x100000005 gives 5 and true, while low bits
                    // 0xFFFFFFFF give -1 and false.
                    return (int) (b.value() & 0xffffffffL) <= 0 ? false : trueValue;
                }
            }
        } catch (Throwable undeclared$) {
            // rethrowUnchecked always throws itself; the throw keyword only lets Java's flow rules
            // treat this line as ending the method.
            throw rethrowUnchecked(undeclared$);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable propagates
        // without wrapping and without a ClassCastException.
        throw (T) thrown;
    }
}
