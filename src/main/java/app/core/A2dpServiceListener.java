package app.core;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothProfile;

public final class A2dpServiceListener implements BluetoothProfile.ServiceListener {
    public final A2dpController owner;

    public A2dpServiceListener(final A2dpController owner) {
        this.owner = owner;
    }

    // Profile 2 is BluetoothProfile.A2DP
    @Override
    public final void onServiceConnected(final int profileType, final BluetoothProfile proxy) {
        proxy.getClass();
        if (profileType == 2) {
            BluetoothA2dp a2dp;
            if (proxy instanceof BluetoothA2dp) {
                a2dp = (BluetoothA2dp) proxy;
            } else {
                a2dp = null;
            }
            final A2dpController controller = this.owner;
            controller.a2dp = a2dp;
            controller.onA2dpConnected();
        }
    }

    @Override
    public final void onServiceDisconnected(final int profileType) {
        if (profileType == 2) {
            final A2dpController controller = this.owner;
            controller.a2dp = null;
            final StateCell stateFlow = controller.state;
            final A2dpState update = new A2dpState(null, 0L, 511);
            stateFlow.getClass();
            stateFlow.updateValue(null, update);
        }
    }
}
