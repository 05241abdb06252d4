package app.core;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothCodecConfig;
import android.bluetooth.BluetoothCodecStatus;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;

import java.util.List;

/**
 * Follows the Bluetooth A2DP output for the route detector: stateFlow holds the connected device (a DeviceInfo with
 * its name and codec, or the empty one), codecState its codec and enabledState whether an A2DP device is connected,
 * address its Bluetooth address (the headphones' companion association asks for it). The receiver (AppBroadcastReceiver
 * kind 3) and the profile proxy's listener (A2dpServiceListener) update it whenever the link or its codec changes.
 */
public final class BluetoothDeviceTracker {
    public final Context context;
    public final AppBroadcastReceiver receiver = new AppBroadcastReceiver(this, (byte) 3);
    public boolean receiverRegistered;
    public volatile BluetoothA2dp connectedProxy;
    public volatile String address;
    public final MutableStateFlowImpl stateFlow = new MutableStateFlowImpl(new DeviceInfo(null, 0L, 511));
    public final MutableStateFlowImpl codecFlow = new MutableStateFlowImpl(null);
    public final MutableStateFlowImpl connectedFlow = new MutableStateFlowImpl(Boolean.FALSE);
    public final ReadOnlyStateFlow deviceState = CollectionUtils.asReadOnly(stateFlow);
    public final ReadOnlyStateFlow codecState = CollectionUtils.asReadOnly(codecFlow);
    public final ReadOnlyStateFlow enabledState = CollectionUtils.asReadOnly(connectedFlow);

    public final BluetoothProfile.ServiceListener profileListener = new A2dpServiceListener(this);

    public BluetoothDeviceTracker(Context context) {
        this.context = context;
    }

    /** The device state that a codec status (a BluetoothCodecStatus) gives, or null when it gives no codec. */
    public static DeviceInfo fromCodecStatus(Object codecStatus, String name) {
        if (Build.VERSION.SDK_INT < 33 || !(codecStatus instanceof BluetoothCodecStatus)) {
            return null;
        }
        BluetoothCodecConfig config = ((BluetoothCodecStatus) codecStatus).getCodecConfig();
        if (config == null) {
            return null;
        }
        CodecInfo codec = new CodecInfo(AudioCodecs.codecName(config.getCodecType()), true, AudioCodecs.sampleRateFromFlags(config.getSampleRate()));
        return new DeviceInfo(name, codec, config.getCodecSpecific1());
    }

    /** Reads the connected A2DP device and its codec again and publishes them. */
    public final void refresh() {
        BluetoothA2dp proxy = connectedProxy;
        DeviceInfo state = null;
        String connected = null;
        if (proxy != null) {
            try {
                List<BluetoothDevice> devices = proxy.getConnectedDevices();
                if (!devices.isEmpty()) {
                    BluetoothDevice device = devices.get(0);
                    connected = device.getAddress();
                    String name = device.getName();
                    if (Build.VERSION.SDK_INT >= 33) {
                        state = fromCodecStatus(proxy.getCodecStatus(device), name);
                    }
                    if (state == null) {
                        state = new DeviceInfo(name, 0L, 510);
                    }
                }
            } catch (SecurityException e) {
                // Without the Bluetooth permission nothing is known about the link.
                state = null;
            }
        }
        address = state != null ? connected : null;
        stateFlow.setValue(state != null ? state : new DeviceInfo(null, 0L, 511));
    }

    /** Carries a new device state over to the codec and connected flows the route detector reads. */
    public final void publish(DeviceInfo state) {
        codecFlow.setValue(state.codec);
        connectedFlow.setValue(Boolean.valueOf(state.name != null));
    }
}
