/*
 * Works out whether the current audio output is a high-quality route and publishes the answer as
 * an AudioRouteState in routeState. updateRoute reads the output devices from the shared
 * audioManager and keeps only sinks and their distinct types. It checks wired, USB, HDMI and dock
 * types in that order. Only when none of those match does it look at Bluetooth A2DP, where the
 * codec from sessionConfig decides quality. Both static references must be assigned before
 * updateRoute can report anything but the default state, and a new state is stored only when it
 * differs from the current one.
 */
package app.core;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class AudioRouteDetector {
    /**
     * When this is null, updateRoute treats the device list as empty.
     */
    public static AudioManager audioManager;
    /**
     * Supplies the Bluetooth codec state and the enabled flag; when null, no codec is used and
     * enabled stays false.
     */
    public static BluetoothDeviceTracker sessionConfig;
    public static final AudioRouteDetector INSTANCE = new AudioRouteDetector();
    /**
     * Starts as an incapable state with no route, the same value updateRoute builds when no known
     * route is found.
     */
    public static final MutableStateFlowImpl routeState = LayoutHelper.nullableOf(new AudioRouteState(false, null, null, 31));
    public static final ReadOnlyStateFlow routeFlow = CollectionUtils.asReadOnly(routeState);
    public static final AudioDeviceListener deviceListener = new AudioDeviceListener();
    public static final List vendorNames = CollectionUtils.listOf(new String[]{"", "SAMSUNG", "SCALABLE", "SEAMLESS"});
    /**
     * Device type sets for the non-Bluetooth routes. Since they are tested in the order wired,
     * USB, HDMI, dock, a device list hitting two sets reports the earlier route.
     */
    public static final Set wiredTypes = ArraysKt.g1(new Integer[]{3, 4});
    public static final Set usbTypes = ArraysKt.g1(new Integer[]{22, 11, 12});
    public static final Set hdmiTypes = ArraysKt.g1(new Integer[]{9, 10, 29});
    public static final Set dockTypes = ArraysKt.g1(new Integer[]{13, 31});

    /**
     * Recomputes the route from scratch on each call; nothing from the previous state is reused,
     * it is only compared against at the end.
     */
    public static void updateRoute() {
        AudioManager manager = audioManager;
        AudioDeviceInfo[] devices;
        if (manager != null) {
            // Flag 2 is AudioManager's request for output devices only.
            devices = manager.getDevices(2);
        } else {
            devices = null;
        }
        // A missing manager or a null result becomes an empty array, so the loops below run zero
        // times and the no-route state is produced.
        if (devices == null) {
            devices = new AudioDeviceInfo[0];
        }
        ArrayList sinks = new ArrayList();
        for (AudioDeviceInfo info : devices) {
            if (info.isSink()) {
                sinks.add(info);
            }
        }
        ArrayList types = new ArrayList(CollectionUtils.collectionSizeOrDefault(sinks, 10));
        int size = sinks.size();
        for (int index = 0; index < size; index++) {
            types.add(Integer.valueOf(((AudioDeviceInfo) sinks.get(index)).getType()));
        }
        // Duplicate types collapse here, so two devices of one type count once.
        Set typeSet = IterableUtils.toSet(types);

        BluetoothDeviceTracker monitor = sessionConfig;
        ReadOnlyStateFlow codecFlow;
        CodecInfo codecInfo;
        // The codec is read only when both the tracker and its codecState exist.
        if (monitor != null && (codecFlow = monitor.codecState) != null) {
            codecInfo = (CodecInfo) codecFlow.flow.getValue();
        } else {
            codecInfo = null;
        }
        if (codecInfo != null) {
            String codec = codecInfo.codec;
            // An inactive, blank or "Unknown" codec is treated exactly like no codec, which also
            // drops its sample rate.
            if (!codecInfo.active || StringChecks.isBlank(codec) || codec.equals("Unknown")) {
                codecInfo = null;
            }
        }
        String codecName = codecInfo != null ? codecInfo.codec : null;
        Integer sampleRate = codecInfo != null ? codecInfo.sampleRate : null;

        // Route types are checked in order: wired, USB, HDMI, dock.
        AudioRouteType route = null;
        // Each loop scans the whole set. For example, types {8, 3} give WIRED even with Bluetooth
        // present, because the Bluetooth branch is only reached when route is still null.
        for (Object type : typeSet) {
            if (wiredTypes.contains(((Number) type).intValue())) {
                route = AudioRouteType.WIRED;
                break;
            }
        }
        if (route == null) {
            for (Object type : typeSet) {
                if (usbTypes.contains(((Number) type).intValue())) {
                    route = AudioRouteType.USB;
                    break;
                }
            }
        }
        if (route == null) {
            for (Object type : typeSet) {
                if (hdmiTypes.contains(((Number) type).intValue())) {
                    route = AudioRouteType.HDMI;
                    break;
                }
            }
        }
        if (route == null) {
            for (Object type : typeSet) {
                if (dockTypes.contains(((Number) type).intValue())) {
                    route = AudioRouteType.DOCK;
                    break;
                }
            }
        }

        AudioRouteState state;
        if (route != null) {
            // A wired-style route is always reported as capable and carries the codec name, which
            // may be null.
            state = new AudioRouteState(true, route, codecName, 24);
        } else if (!typeSet.contains(8)) {
            // 8 is the Bluetooth A2DP output type.
            state = new AudioRouteState(false, null, null, 31);
        } else if (codecName == null) {
            // Bluetooth A2DP is present but there is no usable codec, so the state is incapable
            // with no route.
            state = new AudioRouteState(false, null, null, 23);
        } else {
            // Upper-casing with Locale.ROOT makes the matches below ignore case without
            // locale-specific letter mapping.
            String upperCodec = codecName.toUpperCase(Locale.ROOT);
            boolean highQuality;
            // For example, "aptX Lossless" becomes "APTX LOSSLESS" and matches because both words
            // are present; "LDAC" matches on its own.
            if (StringChecks.containsText(upperCodec, "LDAC", false) || StringChecks.containsText(upperCodec, "", false)
                    || (StringChecks.containsText(upperCodec, "APTX", false) && StringChecks.containsText(upperCodec, "LOSSLESS", false))
                    || StringChecks.containsText(upperCodec, "", false)) {
                highQuality = true;
            } else {
                highQuality = false;
                // Only the first vendor name found decides the result, since the loop breaks
                // whether or not the rate qualifies. A 48000 Hz rate leaves it false, and 96000
                // makes it true.
                for (Object vendorName : vendorNames) {
                    if (StringChecks.containsText(upperCodec, (String) vendorName, false)) {
                        // Vendor codecs count only at hi-res sample rates.
                        if (sampleRate != null && sampleRate.intValue() >= 88200) {
                            highQuality = true;
                        }
                        break;
                    }
                }
            }
            // The Bluetooth route is set only when quality is high, so capable and via always
            // agree.
            AudioRouteType bluetoothRoute = highQuality ? AudioRouteType.BLUETOOTH : null;
            state = new AudioRouteState(highQuality, bluetoothRoute, codecName, 24);
        }

        BluetoothDeviceTracker current;
        ReadOnlyStateFlow enabledFlow;
        boolean enabled;
        // The enabled flag is true only when the state's bluetoothCodecUnknown flag is set and the
        // tracker's enabledState currently holds true.
        if (state.bluetoothCodecUnknown && (current = sessionConfig) != null && (enabledFlow = current.enabledState) != null && (Boolean) enabledFlow.flow.getValue()) {
            enabled = true;
        } else {
            enabled = false;
        }
        // The computed state is rebuilt with the enabled flag added through the five-argument
        // constructor.
        AudioRouteState updated = new AudioRouteState(state.capable, state.via, state.bluetoothCodec, state.bluetoothCodecUnknown, enabled);
        MutableStateFlowImpl flow = routeState;
        // Skipping equal states keeps observers from being notified of a route that has not
        // changed.
        if (!updated.equals(flow.getValue())) {
            flow.updateState(null, updated);
        }
    }
}
