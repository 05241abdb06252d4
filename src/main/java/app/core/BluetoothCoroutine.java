package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Keeps the route detector in step with the Bluetooth tracker: kind 0 follows its device state (and carries it over
 * to its codec and connected flows), kind 1 whether an A2DP device is connected; every new value makes
 * AudioRouteDetector work out the route again.
 */
public final class BluetoothCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final BluetoothDeviceTracker tracker;
    public final int kind;

    public BluetoothCoroutine(BluetoothDeviceTracker tracker, Continuation continuation, byte kind) {
        this.tracker = tracker;
        this.kind = kind;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        ReadOnlyStateFlow source = kind == 0 ? tracker.deviceState : tracker.enabledState;
        FlowCollector collector = (value, next) -> {
            if (kind == 0) {
                tracker.publish((DeviceInfo) value);
            }
            AudioRouteDetector.updateRoute();
            return Unit.INSTANCE;
        };
        return source.flow.collect(collector, continuation);
    }
}
