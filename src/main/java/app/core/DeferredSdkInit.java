/*
 * A Runnable that logs SDK initialisation events through the MeasurementCore's service client,
 * using the timestamp it stores. The constructor fixes the kind. The three-argument constructor
 * gives kind 0, which consults feature flags. The two-argument constructor gives kind 1, which
 * logs without any checks.
 */
package app.core;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class DeferredSdkInit implements Runnable {
    public final byte kind;
    public final MeasurementCore core;
    public final long timestamp;

    public DeferredSdkInit(MeasurementCore measurementCore, long j) {
        this.kind = (byte) 1;
        this.core = measurementCore;
        this.timestamp = j;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte b = this.kind;
        long j = this.timestamp;
        MeasurementCore measurementCore = this.core;
        switch (b) {
            case 0:
                FeatureConfig featureConfig = measurementCore.config;
                MeasurementServiceClient serviceClient = measurementCore.serviceClient;
                // Kind 0 logs legacy_initialize only when its flag is on. It logs the timed
                // sdk_init event only when both the event flag and the support flag are on. The
                // two checks are independent of each other.
                if (featureConfig.isEnabled(null, ReferrerFlags.LEGACY_INIT_EVENT)) {
                    MeasurementCore.checkInitialized(serviceClient);
                    serviceClient.logInitEvent("legacy_initialize");
                }
                if (featureConfig.isEnabled(null, ReferrerFlags.SDK_INIT_EVENT) && featureConfig.isEnabled(null, ReferrerFlags.SDK_INIT_SUPPORT)) {
                    MeasurementCore.checkInitialized(serviceClient);
                    serviceClient.logTimedEvent(j, "sdk_init");
                    return;
                }
                return;
            default:
                MeasurementServiceClient serviceClient2 = measurementCore.serviceClient;
                MeasurementCore.checkInitialized(serviceClient2);
                // Kind 1 skips every flag check and always logs sdk_init with the stored
                // timestamp.
                serviceClient2.logTimedEvent(j, "sdk_init");
                return;
        }
    }

    public DeferredSdkInit(AppMeasurementDynamiteService appMeasurementDynamiteService, MeasurementCore measurementCore, long j) {
        this.kind = (byte) 0;
        this.core = measurementCore;
        this.timestamp = j;
    }
}
