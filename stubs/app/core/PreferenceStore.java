// Stand-in for Play services' sign-in storage (Play services are not served here): the saved Google sign-in account and options, kept in this app's own preferences; nothing is saved unless the app signs an account in.
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

public final class PreferenceStore {
    private static final ReentrantLock INSTANCE_LOCK = new ReentrantLock();
    private static PreferenceStore instance;

    public final ReentrantLock lock = new ReentrantLock();
    public final Context context;
    public SharedPreferences prefs;

    private PreferenceStore(Context context) {
        this.context = context;
    }

    public static PreferenceStore of(Context context) {
        INSTANCE_LOCK.lock();
        try {
            if (instance == null) {
                instance = new PreferenceStore(context.getApplicationContext());
            }
            return instance;
        } finally {
            INSTANCE_LOCK.unlock();
        }
    }

    /** Opens the preferences file that holds the saved sign-in. */
    public void load() {
        lock.lock();
        try {
            if (prefs == null) {
                prefs = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
            }
        } finally {
            lock.unlock();
        }
    }

    public String getString(String key) {
        lock.lock();
        try {
            load();
            return prefs.getString(key, null);
        } finally {
            lock.unlock();
        }
    }

    /** The key of a value saved for one account, such as its options. */
    public static String keyFor(String prefix, String id) {
        return prefix + ":" + id;
    }
}
