package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import java.io.File;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * A directory the app keeps files in: the app's files directory, or one given directory (the lyrics).
 * The app's store also keeps activeState, whether the device is online (the import's connection
 * check reads it); a network callback keeps it current.
 */
public final class FileStore {
    public final File dir;
    public final ReadOnlyStateFlow activeState;

    public FileStore(Context context) {
        this.dir = context.getFilesDir();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        MutableStateFlow online = StateFlowKt.MutableStateFlow(isOnline(connectivity));
        this.activeState = new ReadOnlyStateFlow(online);
        if (connectivity == null) {
            return;
        }
        try {
            connectivity.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    online.setValue(isOnline(connectivity));
                }

                @Override
                public void onLost(Network network) {
                    online.setValue(isOnline(connectivity));
                }

                @Override
                public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
                    online.setValue(isOnline(connectivity));
                }
            });
        } catch (RuntimeException e) {
            // Without the callback the state keeps the value read when the store was made.
        }
    }

    public FileStore(File dir) {
        this.dir = dir;
        this.activeState = null;
    }

    /** okio's FileSystem.source(path): the file's raw input (FileSystemHandle reads through it). */
    public RawInput openInput(PathRef path) {
        return new RawInput(path);
    }

    private static boolean isOnline(ConnectivityManager connectivity) {
        if (connectivity == null) {
            return false;
        }
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
