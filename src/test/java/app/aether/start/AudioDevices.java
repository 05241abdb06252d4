package app.aether.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothCodecConfig;
import android.bluetooth.BluetoothCodecStatus;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.companion.AssociationRequest;
import android.companion.CompanionDeviceManager;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioPort;

import app.core.AudioCodecs;
import app.core.AudioRouteDetector;

import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.util.ReflectionHelpers;

/**
 * The phone's audio outputs in a session (the session commands `plug` and `unplug`): Bluetooth headphones ("Studio
 * Buds", 00:11:22:33:AA:BB) and a USB DAC ("Desk DAC"), connected and disconnected as Android tells the app.
 */
public final class AudioDevices {
    private static final String ADDRESS = "00:11:22:33:AA:BB";
    /** The route detector's Bluetooth tracker the devices below were connected for (each test's app has its own). */
    private static Object tracker;
    private static BluetoothA2dp a2dp;
    private static AudioDeviceInfo headphones;
    private static AudioDeviceInfo dac;
    /** The association the app last asked the companion device service for, once the session has told of it. */
    private static AssociationRequest associationTold;

    private AudioDevices() {
    }

    /** The session's `plug headphones [codec]`, `plug dac`, `unplug headphones` and `unplug dac`; false for any other. */
    public static boolean command(boolean plug, String device) {
        String[] words = device.split(" ", 2);
        boolean headphones = words[0].equalsIgnoreCase("headphones");
        if (plug && headphones) {
            return plugHeadphones(words.length > 1 ? words[1] : null);
        }
        if (!headphones && !device.equalsIgnoreCase("dac") || words.length > 1) {
            return false;
        }
        if (plug) {
            plugDac();
        } else {
            unplug(headphones);
        }
        return true;
    }

    /**
     * Bluetooth headphones connect: an A2DP output, the A2DP profile with them connected and, with a codec (its name
     * as the app shows it: SBC, AAC, aptX, LDAC, ...), Android's broadcast naming it (at 96 kHz); with null it stays
     * unnamed. False for a codec the app has no name for.
     */
    private static boolean plugHeadphones(String codec) {
        int type = -1;
        for (int i = 0; codec != null && i <= 13; i++) {
            if (codec.equalsIgnoreCase(AudioCodecs.codecName(i))) {
                type = i;
            }
        }
        if (codec != null && type < 0) {
            return false;
        }
        unplug(true);
        headphones = output(AudioDeviceInfo.TYPE_BLUETOOTH_A2DP, "Studio Buds");
        shadowOf(audio()).addOutputDevice(headphones, true);
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS);
        shadowOf(device).setName("Studio Buds");
        // As on Android, the app reads them only with Nearby devices (BLUETOOTH_CONNECT).
        shadowOf(device).setShouldThrowSecurityExceptions(true);
        if (a2dp == null) {
            // The app asked for the A2DP profile when it started: it comes up with the first headphones.
            a2dp = Shadow.newInstanceOf(BluetoothA2dp.class);
            shadowOf(a2dp).addDevice(device, BluetoothProfile.STATE_CONNECTED);
            AudioRouteDetector.sessionConfig.profileListener.onServiceConnected(BluetoothProfile.A2DP, a2dp);
        } else {
            shadowOf(a2dp).addDevice(device, BluetoothProfile.STATE_CONNECTED);
            connection(device, BluetoothProfile.STATE_CONNECTED);
        }
        if (type >= 0) {
            BluetoothCodecConfig config = new BluetoothCodecConfig.Builder().setCodecType(type)
                    .setSampleRate(BluetoothCodecConfig.SAMPLE_RATE_96000).build();
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.bluetooth.a2dp.profile.action.CODEC_CONFIG_CHANGED")
                    .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                    .putExtra("android.bluetooth.extra.CODEC_STATUS", new BluetoothCodecStatus.Builder().setCodecConfig(config).build()));
        }
        return true;
    }

    /** A USB DAC is plugged in. */
    private static void plugDac() {
        unplug(false);
        dac = output(AudioDeviceInfo.TYPE_USB_DEVICE, "Desk DAC");
        shadowOf(audio()).addOutputDevice(dac, true);
    }

    /** The headphones (true) or the DAC disconnect; nothing happens when they aren't connected. */
    private static void unplug(boolean bluetooth) {
        if (tracker != AudioRouteDetector.sessionConfig) {
            tracker = AudioRouteDetector.sessionConfig;
            a2dp = null;
            headphones = null;
            dac = null;
        }
        AudioDeviceInfo device = bluetooth ? headphones : dac;
        if (device == null) {
            return;
        }
        shadowOf(audio()).removeOutputDevice(device, true);
        if (bluetooth) {
            headphones = null;
            BluetoothDevice remote = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS);
            shadowOf(a2dp).removeDevice(remote);
            connection(remote, BluetoothProfile.STATE_DISCONNECTED);
        } else {
            dac = null;
        }
    }

    /** The association the app asked the companion device service for since the session last looked (its address), or null. */
    public static String associationAsked(Activity activity) {
        CompanionDeviceManager companion = activity == null ? null : activity.getSystemService(CompanionDeviceManager.class);
        AssociationRequest asked = companion == null ? null : shadowOf(companion).getLastAssociationRequest();
        if (asked == null || asked == associationTold) {
            return null;
        }
        associationTold = asked;
        List<?> filters = ReflectionHelpers.getField(asked, "mDeviceFilters");
        return "the device is asked to associate the app with the Bluetooth device " + ReflectionHelpers.getField(filters.get(0), "mAddress")
                + " (its companion device dialog, left unanswered)";
    }

    /** An output of that type and name as Android lists it (the builder leaves its port without a role or a name). */
    private static AudioDeviceInfo output(int type, String name) {
        AudioDeviceInfo device = AudioDeviceInfoBuilder.newBuilder().setType(type).build();
        Object port = ReflectionHelpers.getField(device, "mPort");
        ReflectionHelpers.setField(port, "mRole", AudioPort.ROLE_SINK);
        ReflectionHelpers.setField(port, "mName", name);
        return device;
    }

    /** Android's broadcast that the A2DP profile's link to device changed to state. */
    private static void connection(BluetoothDevice device, int state) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED")
                .putExtra(BluetoothProfile.EXTRA_STATE, state).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
    }

    private static AudioManager audio() {
        return RuntimeEnvironment.getApplication().getSystemService(AudioManager.class);
    }
}
