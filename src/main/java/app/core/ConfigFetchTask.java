/*
 * Runnable that, depending on its type, reads one referrer config flag for the host app's id, or
 * submits a measurement service call. The flag-reading types hand their result to another thread
 * through a shared AtomicReference. Each stores the value while holding that reference's monitor,
 * then calls notify so a thread waiting on the same object wakes up. Types 0 through 3 run inline
 * in run(), type 4 goes through loadConfigValue, and every other type submits a
 * MeasurementServiceCall that receives the reference.
 */
package app.core;

import android.text.TextUtils;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class ConfigFetchTask implements Runnable {
    public final byte type;
    public final AtomicReference resultRef;
    public final MeasurementComponent holder;

    /**
     * Every type except 5 rejects a null holder here with a NullPointerException. Type 5 stores it
     * unchecked.
     */
    public ConfigFetchTask(MeasurementComponent holder, AtomicReference resultRef, byte type) {
        this.type = type;
        switch (type) {
            case 1:
                this.resultRef = resultRef;
                Objects.requireNonNull(holder);
                this.holder = holder;
                break;
            case 2:
                this.resultRef = resultRef;
                Objects.requireNonNull(holder);
                this.holder = holder;
                break;
            case 3:
                this.resultRef = resultRef;
                Objects.requireNonNull(holder);
                this.holder = holder;
                break;
            case 4:
                this.resultRef = resultRef;
                Objects.requireNonNull(holder);
                this.holder = holder;
                break;
            case 5:
                this.holder = holder;
                this.resultRef = resultRef;
                break;
            default:
                this.resultRef = resultRef;
                Objects.requireNonNull(holder);
                this.holder = holder;
                break;
        }
    }

    /**
     * Same publish pattern as the inline cases in run(), using readFlag with READ_FLAG. Type 4
     * reaches this method.
     */
    private final void loadConfigValue() {
        AtomicReference atomicReference = this.resultRef;
        // The set and the notify both happen under the reference's monitor. This is required,
        // because notify throws IllegalMonitorStateException if the lock is not held.
        synchronized (atomicReference) {
            try {
                MeasurementComponent component = this.holder;
                AppMeasurement appMeasurement = (AppMeasurement) component.host;
                atomicReference.set(appMeasurement.config.readFlag(appMeasurement.identity().getAppId(), ReferrerFlags.READ_FLAG));
                atomicReference.notify();
            } catch (Throwable error) {
                // Notifies before rethrowing, so a thread waiting on the reference is woken even
                // when the read fails. It then sees whatever value the reference already held.
                atomicReference.notify();
                throw error;
            }
        }
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                AtomicReference atomicReference = this.resultRef;
                synchronized (atomicReference) {
                    try {
                        MeasurementComponent component = this.holder;
                        AppMeasurement appMeasurement = (AppMeasurement) component.host;
                        // Type 0 fetches FETCH_FLAG for the current app id.
                        atomicReference.set(appMeasurement.config.fetchFlag(appMeasurement.identity().getAppId(), ReferrerFlags.FETCH_FLAG));
                        atomicReference.notify();
                    } catch (Throwable error) {
                        atomicReference.notify();
                        throw error;
                    }
                }
                return;
            case 1:
                AtomicReference atomicReference2 = this.resultRef;
                synchronized (atomicReference2) {
                    try {
                        MeasurementComponent component2 = this.holder;
                        AppMeasurement appMeasurement2 = (AppMeasurement) component2.host;
                        ConfigStore config = appMeasurement2.config;
                        String appId = appMeasurement2.identity().getAppId();
                        ConfigFlag flag = ReferrerFlags.STRING_FLAG;
                        // Dereferences the config store so that a null store fails here, before
                        // the id check.
                        config.getClass();
                        // TextUtils.isEmpty is true for null or "". In that case the flag resolves
                        // from null with no override lookup. Otherwise the per-app override found
                        // by app id and flag key is resolved.
                        atomicReference2.set(TextUtils.isEmpty(appId) ? (String) flag.resolve(null) : (String) flag.resolve(config.overrides.lookup(appId, flag.key)));
                        atomicReference2.notify();
                    } catch (Throwable error) {
                        atomicReference2.notify();
                        throw error;
                    }
                }
                return;
            case 2:
                AtomicReference atomicReference3 = this.resultRef;
                synchronized (atomicReference3) {
                    try {
                        MeasurementComponent component3 = this.holder;
                        AppMeasurement appMeasurement3 = (AppMeasurement) component3.host;
                        // Type 2 resolves RESOLVE_FLAG for the app id.
                        atomicReference3.set(appMeasurement3.config.resolveFlag(appMeasurement3.identity().getAppId(), ReferrerFlags.RESOLVE_FLAG));
                        atomicReference3.notify();
                    } catch (Throwable error) {
                        atomicReference3.notify();
                        throw error;
                    }
                }
                return;
            case 3:
                AtomicReference atomicReference4 = this.resultRef;
                synchronized (atomicReference4) {
                    try {
                        MeasurementComponent component4 = this.holder;
                        AppMeasurement appMeasurement4 = (AppMeasurement) component4.host;
                        // Type 3 looks up LOOKUP_FLAG for the app id.
                        atomicReference4.set(appMeasurement4.config.lookupFlag(appMeasurement4.identity().getAppId(), ReferrerFlags.LOOKUP_FLAG));
                        atomicReference4.notify();
                    } catch (Throwable error) {
                        atomicReference4.notify();
                        throw error;
                    }
                }
                return;
            case 4:
                loadConfigValue();
                return;
            default:
                // Types 5 and up, and negative types, end here. This branch sets no value and
                // sends no notify; the MeasurementServiceCall receives resultRef.
                MeasurementComponent component5 = this.holder;
                MeasurementServiceClient client = ((AppMeasurement) component5.host).serviceClient();
                ClientSpec spec = ClientSpec.of(ClientKind.SGTM_CLIENT);
                AtomicReference atomicReference5 = this.resultRef;
                // Both checks run before the request metadata is built and the call is submitted.
                client.checkOnThread();
                client.checkReady();
                RequestMetadata metadata = client.buildMetadata(false);
                client.submit(new MeasurementServiceCall(client, atomicReference5, metadata, spec, false, (byte) 14));
                return;
        }
    }
}
