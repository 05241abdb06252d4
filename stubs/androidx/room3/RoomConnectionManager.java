// Stand-in for androidx.room3's RoomConnectionManager as TaggedFunction3 kind 9 calls it: the step run on each newly
// opened connection. The stand-in's connections are set up where RoomConnection.kt opens them, so the step adds nothing.
package androidx.room3;

import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;

public final class RoomConnectionManager {
    public static Object a(RoomConnectionManager manager, SQLiteConnection connection) {
        return Unit.INSTANCE;
    }
}
