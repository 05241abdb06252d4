package app.core;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;

/** Typed extras (API 33 and up) of the Bluetooth broadcasts that AppBroadcastReceiver reads. */
public final class IntentCompat {
    private IntentCompat() {
    }

    public static Object getBluetoothDevice(Intent intent) {
        return intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE", BluetoothDevice.class);
    }

    public static Object getCodecStatus(Intent intent, Class type) {
        return intent.getParcelableExtra("android.bluetooth.extra.CODEC_STATUS", type);
    }
}
