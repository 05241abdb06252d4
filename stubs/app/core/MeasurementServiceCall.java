package app.core;

import java.util.concurrent.atomic.AtomicReference;

// Stand-in for a call to the measurement service (ConfigFetchTask's "ServiceCall", renamed in that file: the tree's
// ServiceCall is Play services' remote call) that asks for upload batches into the waiting reference (kind 14). No
// service is reachable here, so running it hands the waiter nothing and wakes it.
public final class MeasurementServiceCall implements Runnable {
    public final AtomicReference result;

    /** client, metadata, spec and the flag are what the service would be asked with; none is reachable. */
    public MeasurementServiceCall(MeasurementServiceClient client, AtomicReference result, RequestMetadata metadata,
            ClientSpec spec, boolean flag, byte kind) {
        this.result = result;
    }

    @Override
    public void run() {
        synchronized (result) {
            result.notifyAll();
        }
    }
}
