/*
 * Keeps the last unmet-requirements value in notMet. start() computes it and registers a
 * default-network callback. Every network event posts recheck to the handler, which computes the
 * value again and tells the callback only when it differs. stop() unregisters the network
 * callback, and start() may be called again afterwards to register a fresh one.
 */
package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;

/**
 * Watches the network for the download manager: start() returns the requirements not met now and
 * registers for changes, each change in the unmet set reaching the callback on the creating thread.
 */
public final class RequirementsMonitor {
    public final Context context;
    public final RequirementsCallback callback;
    public final RequirementSet requirements;
    private final Handler handler;
    private int notMet;
    private ConnectivityManager.NetworkCallback networkCallback;

    public RequirementsMonitor(Context context, RequirementsCallback callback, RequirementSet requirements) {
        this.context = context.getApplicationContext();
        this.callback = callback;
        this.requirements = requirements;
        // A thread without a looper falls back to the main looper, so events from the connectivity
        // service's thread are moved onto one looper before notMet is read.
        Looper looper = Looper.myLooper();
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    public int start() {
        notMet = requirements.notMet(context);
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        // The null check stops a second start() from registering another callback, though it still
        // recomputes notMet.
        if (connectivity != null && networkCallback == null) {
            networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    handler.post(RequirementsMonitor.this::recheck);
                }

                @Override
                public void onLost(Network network) {
                    handler.post(RequirementsMonitor.this::recheck);
                }

                @Override
                public void onCapabilitiesChanged(Network network, NetworkCapabilities caps) {
                    handler.post(RequirementsMonitor.this::recheck);
                }
            };
            try {
                connectivity.registerDefaultNetworkCallback(networkCallback);
            } catch (RuntimeException e) {
                // A failed registration leaves no callback, so stop() skips unregistering and a
                // later start() tries again.
                networkCallback = null;
            }
        }
        return notMet;
    }

    public void stop() {
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        if (connectivity != null && networkCallback != null) {
            connectivity.unregisterNetworkCallback(networkCallback);
        }
        networkCallback = null;
    }

    private void recheck() {
        int now = requirements.notMet(context);
        // With the unmetered flag set, moving from an unmetered network (0) to a metered one gives
        // 2 and the callback fires; a later metered change that still gives 2 does not.
        if (now != notMet) {
            notMet = now;
            callback.onRequirementsChanged(this, now);
        }
    }
}
