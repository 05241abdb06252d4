/*
 * Checks whether the installed Play Store meets a minimum version code, stores an install referrer
 * as a URI together with the time it was stored, and reports whether a stored referrer exists and
 * whether it has outlived a configured lookback period. recordReferrer writes both referrerUri and
 * referrerTime in the shared preferences. hasStoredReferrer and isReferrerStale read only
 * referrerTime, so both return false until a non-empty referrer has been recorded. recordReferrer
 * must be called on the scheduler's thread, which it checks before doing any work.
 */
package app.core;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

public final class InstallReferrerHelper {

    public final MeasurementRuntime app;

    public InstallReferrerHelper(ServiceContext serviceContext) {
        this.app = serviceContext.runtime;
    }

    /**
     * True if the installed Play Store's version code is at least 80837300.
     */
    public boolean isPlayStoreUpToDate() {
        int vc;
        try {
            // Any failure here, such as the package not being installed, is logged and leaves the
            // version at -1, which the comparison below turns into false.
            vc = PackageManagers.forContext(app.context).getPackageInfo(128, "com.android.vending").versionCode;
        } catch (Exception e) {
            MeasurementRuntime.requireInitialized(this.app.logger);
            Logger2 k = this.app.logger.channel;
            vc = -1;
            k.log(e, "Failed to retrieve Play Store version for Install Referrer");
        }
        if (vc < 80837300) {
            return false;
        }
        return true;
    }

    /**
     * Stores the referrer as a URI built from the path and the bundle's entries,
     * together with the current time.
     */
    public void recordReferrer(String uri, Bundle bundle) {
        String builtUri;
        MeasurementRuntime appmeasuremement = this.app;
        Scheduler x = appmeasuremement.scheduler;
        MeasurementRuntime.requireInitialized(x);
        // The thread check comes before the disabled test, so it applies even when measurement is
        // disabled.
        x.checkThread();
        if (!appmeasuremement.isDisabled()) {
            // An empty bundle yields no URI, so nothing is stored. Otherwise each entry becomes a
            // query parameter: path "ref" with {source=play} gives "ref?source=play".
            if (!bundle.isEmpty()) {
                Uri.Builder b = new Uri.Builder();
                b.path(uri);
                for (String k : bundle.keySet()) {
                    b.appendQueryParameter(k, bundle.getString(k));
                }
                builtUri = b.build().toString();
            } else {
                builtUri = null;
            }

            if (!TextUtils.isEmpty(builtUri)) {
                MeasurementRuntime.requirePresent(appmeasuremement.preferences);
                appmeasuremement.preferences.referrerUri.set(builtUri);
                TimestampPref s2 = appmeasuremement.preferences.referrerTime;
                // The clock is only null-checked here; the stored time comes from
                // System.currentTimeMillis.
                appmeasuremement.clock.getClass();
                s2.set(System.currentTimeMillis());
            }
        }
    }

    /**
     * True if a stored referrer exists and more time than the configured limit
     * has passed since it was stored.
     */
    public boolean isReferrerStale() {
        boolean hasReferrer;
        hasReferrer = hasStoredReferrer();
        if (hasReferrer) {
            MeasurementRuntime appmeasuremement = this.app;
            appmeasuremement.clock.getClass();
            long now = System.currentTimeMillis();

            MeasurementRuntime.requirePresent(appmeasuremement.preferences);
            TimestampPref s2 = appmeasuremement.preferences.referrerTime;
            long storedAt = s2.get();

            long lookbackMs = appmeasuremement.config.getLong(null, ReferrerFlags.lookbackPeriod);
            // The comparison is strictly greater: a referrer stored at 1000 with a lookback of
            // 3000 is stale at now 4001 but not at now 4000.
            boolean diff = now - storedAt > lookbackMs;

            if (diff) {
                hasReferrer = true;
            } else
                hasReferrer = false;
        }
        return hasReferrer;
    }

    /**
     * True if a referrer timestamp has been stored.
     */
    public boolean hasStoredReferrer() {
        AppPreferences prefs = this.app.preferences;
        MeasurementRuntime.requirePresent(prefs);
        TimestampPref s2 = prefs.referrerTime;
        long v = s2.get();
        // A zero or negative timestamp counts as no referrer.
        if (v > 0L) {
            return true;
        }
        return false;
    }

    public InstallReferrerHelper(MeasurementRuntime app) {
        this.app = app;
    }
}
