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
 * Follows the Bluetooth A2DP output for the route detector: codecState holds the codec the connected device
 * reports (a CodecInfo, or null when none is known) and enabledState whether an A2DP device is connected.
 * The receiver and the profile proxy's listener (A2dpServiceListener) call refreshRoute() whenever the link or its codec changes.
 */
public final class BluetoothAudioTracker {
    public final Context context;
    public final BluetoothReceiver receiver = new BluetoothReceiver(this);
    public boolean receiverRegistered;
    public volatile BluetoothA2dp connectedProxy;
    public final MutableStateFlowImpl codecFlow = new MutableStateFlowImpl(null);
    public final MutableStateFlowImpl connectedFlow = new MutableStateFlowImpl(Boolean.FALSE);
    public final ReadOnlyStateFlow codecState = CollectionUtils.asReadOnly(codecFlow);
    public final ReadOnlyStateFlow enabledState = CollectionUtils.asReadOnly(connectedFlow);

    public final BluetoothProfile.ServiceListener profileListener = new A2dpServiceListener(this);

    public BluetoothAudioTracker(Context context) {
        this.context = context;
    }

    /** Reads the connected A2DP device and its codec again and publishes them. */
    public final void refreshRoute() {
        BluetoothA2dp proxy = connectedProxy;
        CodecInfo codec = null;
        boolean connected = false;
        if (proxy != null) {
            try {
                List<BluetoothDevice> devices = proxy.getConnectedDevices();
                connected = !devices.isEmpty();
                if (connected && Build.VERSION.SDK_INT >= 33) {
                    BluetoothDevice device = devices.get(0);
                    BluetoothCodecStatus status = proxy.getCodecStatus(device);
                    BluetoothCodecConfig config = status != null ? status.getCodecConfig() : null;
                    if (config != null) {
                        codec = new CodecInfo(AudioCodecs.codecName(config.getCodecType()), true, AudioCodecs.sampleRateFromFlags(config.getSampleRate()));
                    }
                }
            } catch (SecurityException e) {
                // Without the Bluetooth permission nothing is known about the link.
                codec = null;
                connected = false;
            }
        }
        codecFlow.setValue(codec);
        connectedFlow.setValue(Boolean.valueOf(connected));
    }
}
