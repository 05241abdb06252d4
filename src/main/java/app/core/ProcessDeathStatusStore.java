/*
 * Singleton holding the default ProcessStateStore. saveStatus writes a Status to a private
 * SharedPreferences file: status.a_3 under statusCode, status.b under statusMessage, and the
 * current wall-clock time under timestamp.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.Status;

public final class ProcessDeathStatusStore {
    public static final ProcessDeathStatusStore instance = new ProcessDeathStatusStore();
    public final ProcessStateStore store;

    public ProcessDeathStatusStore() {
        ProcessStateStore defaultStore = ProcessStateStore.INSTANCE;
        // The shared instance is created on first construction and reused after that.
        if (SharedKindInstance.instance == null) {
            SharedKindInstance.instance = new SharedKindInstance((byte) 27);
        }
        this.store = defaultStore;
    }

    public static void saveStatus(Context context, Status status) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.firebase.auth.internal.ProcessDeathHelper", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("statusCode", status.a_3);
        editor.putString("statusMessage", status.b);
        editor.putLong("timestamp", System.currentTimeMillis());
        // commit writes synchronously, so the values are stored before saveStatus returns.
        editor.commit();
    }
}
