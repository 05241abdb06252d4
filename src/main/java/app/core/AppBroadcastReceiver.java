/*
 * Receives Android broadcasts for many unrelated parts of the app, and the kind byte fixed at
 * construction decides both which branch of onReceive runs and what type target is cast to. Most
 * branches just forward to the target: they post a task to an executor, call refresh, launch or
 * stop, send a media button event to a session, or recompute audio routes. The Bluetooth branch
 * (kind 3) works out a device name and codec details from the intent and publishes a DeviceInfo
 * into the tracker's state flow, or calls refresh on the tracker when the intent lacks what it
 * needs. Both fields are final, so a receiver's behavior never changes once it is built.
 */
package app.core;

import android.bluetooth.BluetoothCodecStatus;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BaseBundle;
import android.os.Build;
import android.view.KeyEvent;

import java.util.List;
import java.util.Objects;

public final class AppBroadcastReceiver extends BroadcastReceiver {
    /**
     * Values 0 to 8 each have their own case; any other value, including the 9 set by the
     * AppMeasurement constructor, falls to the default branch.
     */
    public final byte kind;
    public final Object target;

    /**
     * Fixes kind 9, so this receiver always takes the default branch and handles analytics batch
     * notifications.
     */
    public AppBroadcastReceiver(AppMeasurement target) {
        super();
        this.kind = (byte) 9;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        byte kind = this.kind;
        Object target = this.target;
        // Each case casts target to its own type, so a kind paired with a target of the wrong type
        // fails with ClassCastException only when a broadcast arrives.
        switch (kind) {
            case 0: {
                Dispatcher dispatcher = (Dispatcher) target;
                // The dispatcher's work runs on its executor, not inside onReceive.
                dispatcher.executor.execute(new ReceiverTask(dispatcher, (byte) 2));
                return;
            }
            case 1: {
                // Only an active network that reports connected calls onConnected; a lost or
                // missing network is ignored.
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    ((ConnectivityTarget) target).connectivity.onConnected();
                    return;
                }
                return;
            }
            case 2: {
                ImageRequestBuilder builder = (ImageRequestBuilder) target;
                // isInitialStickyBroadcast is true for the last sticky value replayed when the
                // receiver registers, so routes are recomputed only for broadcasts that arrive
                // after registration.
                if (!isInitialStickyBroadcast()) {
                    List list = builder.getDevices();
                    builder.setRoutes(RouteResolver.resolve(context, intent, (Cues) builder.cues, (AudioDeviceInfo) builder.device, list));
                    return;
                }
                return;
            }
            case 3: {
                BluetoothDeviceTracker tracker = (BluetoothDeviceTracker) target;
                Context appContext = tracker.context;
                // A null intent or a null action skips every action case and returns without doing
                // anything.
                String action = intent != null ? intent.getAction() : null;
                MutableStateFlowImpl stateFlow = tracker.stateFlow;
                if (action != null) {
                    switch (action) {
                        // The device name is settled first, because the codec branch below needs
                        // it as the name for the DeviceInfo it builds.
                        case "android.bluetooth.a2dp.profile.action.CODEC_CONFIG_CHANGED": {
                            AudioDeviceInfo info;
                            AudioManager manager;
                            int sdkInt = Build.VERSION.SDK_INT;
                            String candidate;
                            CharSequence productName;
                            // On API 31 and up, a result other than 0 takes the path that never
                            // touches BluetoothDevice; the name then comes from the AudioManager
                            // output list.
                            if (sdkInt >= 31 && BaseState.checkPermission(appContext, "android.permission.BLUETOOTH_CONNECT") != 0) {
                                Context context2 = appContext;
                                Object systemService = context2.getSystemService("audio");
                                if (systemService instanceof AudioManager) {
                                    manager = (AudioManager) systemService;
                                } else {
                                    manager = null;
                                }
                                AudioDeviceInfo[] devices;
                                if (manager != null) {
                                    // 2 is AudioManager.GET_DEVICES_OUTPUTS.
                                    devices = manager.getDevices(2);
                                } else {
                                    devices = null;
                                }
                                // first output device of type Bluetooth A2DP
                                info = null;
                                if (devices != null) {
                                    int length = devices.length;
                                    for (int i = 0; i < length; i++) {
                                        AudioDeviceInfo info2 = devices[i];
                                        if (info2.isSink() && info2.getType() == 8) {
                                            info = info2;
                                            break;
                                        }
                                    }
                                }
                                // Fallback order: the trimmed product name, then the name already
                                // in the state flow, then "Bluetooth Device". A product name that
                                // trims to an empty string is still used.
                                if (info != null && (productName = info.getProductName()) != null && (candidate = productName.toString()) != null && (candidate = StringOpsKt.trim(candidate).toString()) != null) {
                                } else {
                                    candidate = ((DeviceInfo) stateFlow.getValue()).name;
                                    if (candidate != null) {
                                    } else {
                                        candidate = "Bluetooth Device";
                                    }
                                }
                            } else {
                                String friendlyName;
                                BluetoothDevice device;
                                if (sdkInt >= 33) {
                                    // From API 33 the device is read through the typed extra
                                    // helper; older releases use the untyped getParcelableExtra.
                                    device = (BluetoothDevice) IntentCompat.getBluetoothDevice(intent);
                                } else {
                                    device = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                                }
                                if (device != null) {
                                    // The address is stored whenever the intent carries a device,
                                    // even if reading the name fails later.
                                    tracker.address = device.getAddress();
                                }
                                // getName and getAlias can throw when Bluetooth permission is
                                // missing; any Throwable falls back to the last known name or the
                                // default text.
                                try {
                                    if (device != null && (friendlyName = device.getName()) != null) {
                                        candidate = friendlyName;
                                    } else {
                                        // getAlias exists only from API 30, so older releases skip
                                        // straight to the stored name.
                                        if (sdkInt >= 30 && device != null) {
                                            candidate = device.getAlias();
                                        } else {
                                            candidate = null;
                                        }
                                        if (candidate != null || (candidate = ((DeviceInfo) stateFlow.getValue()).name) != null) {
                                        } else {
                                            candidate = "Bluetooth Device";
                                        }
                                    }
                                } catch (Throwable e) {
                                    candidate = ((DeviceInfo) stateFlow.getValue()).name;
                                    if (candidate == null) {
                                        candidate = "Bluetooth Device";
                                    }
                                }
                            }

                            BluetoothCodecStatus status;
                            if (Build.VERSION.SDK_INT >= 33) {
                                status = (BluetoothCodecStatus) IntentCompat.getCodecStatus(intent, BluetoothCodecStatus.class);
                            } else {
                                status = (BluetoothCodecStatus) intent.getParcelableExtra("android.bluetooth.extra.CODEC_STATUS");
                            }

                            Object codecStatus = status;
                            // If the typed read gives nothing, the raw bundle value is tried under
                            // the same key, so a status of another type still reaches
                            // fromCodecStatus.
                            if (codecStatus == null) {
                                BaseBundle extras = intent.getExtras();
                                codecStatus = extras != null ? extras.get("android.bluetooth.extra.CODEC_STATUS") : null;
                            }
                            // With no codec status at all, the tracker's refresh is asked to
                            // rebuild the state.
                            if (codecStatus == null) {
                                tracker.refresh();
                                return;
                            }

                            // A null result means the status could not be turned into a
                            // DeviceInfo, and that case also falls back to refresh.
                            DeviceInfo deviceInfo = BluetoothDeviceTracker.fromCodecStatus(codecStatus, candidate);
                            if (deviceInfo == null) {
                                tracker.refresh();
                                return;
                            }

                            // getClass() acts as a null check and throws NullPointerException
                            // before any update if stateFlow is null.
                            stateFlow.getClass();
                            stateFlow.updateValue(null, deviceInfo);
                            return;
                        }
                        case "android.bluetooth.adapter.action.STATE_CHANGED": {
                            // The adapter states 10 (off) and 13 (turning off) publish the cleared
                            // DeviceInfo, and 12 (on) calls refresh. Any other value, such as 11
                            // (turning on) or a missing extra (Integer.MIN_VALUE), is ignored.
                            int intExtra = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE);
                            if (intExtra != 10) {
                                if (intExtra != 12) {
                                    if (intExtra == 13) {
                                    } else {
                                        return;
                                    }
                                } else {
                                    tracker.refresh();
                                    return;
                                }
                            }

                            // The same cleared value is also published on an A2DP disconnect
                            // below.
                            DeviceInfo deviceInfo = new DeviceInfo(null, 0L, 511);
                            stateFlow.getClass();
                            stateFlow.updateValue(null, deviceInfo);
                            return;
                        }
                        // Any change in the adapter's connection state only triggers a refresh.
                        case "android.bluetooth.adapter.action.CONNECTION_STATE_CHANGED":
                            tracker.refresh();
                            return;
                        case "android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED": {
                            // 2 (connected) calls refresh, and 0 (disconnected) publishes the
                            // cleared value; 1 and 3 are ignored. A missing extra defaults to 0
                            // and so clears the state just like a disconnect.
                            int intExtra = intent.getIntExtra("android.bluetooth.profile.extra.STATE", 0);
                            if (intExtra != 0) {
                                if (intExtra != 2) {
                                    return;
                                } else {
                                    tracker.refresh();
                                    return;
                                }
                            }

                            DeviceInfo deviceInfo = new DeviceInfo(null, 0L, 511);
                            stateFlow.getClass();
                            stateFlow.updateValue(null, deviceInfo);
                            return;
                        }
                    }
                }
                return;
            }
            case 4: {
                // Only MEDIA_BUTTON intents that carry a key event are handled; everything else
                // returns silently.
                if (Objects.equals(intent.getAction(), "android.intent.action.MEDIA_BUTTON")) {
                    KeyEvent event = MediaButtons.getKeyEvent(intent);
                    if (event != null) {
                        // The key event goes straight to the platform media session behind the
                        // holder's controller.
                        MediaController controller = (MediaController) ((MediaHolder) target).controller.sessionRef;
                        ((SessionWrapper) controller.session).mediaSession.dispatchMediaButtonEvent(event);
                        return;
                    }
                    return;
                }
                return;
            }
            case 5:
                ((ExecutorHolder) target).executor.execute(new ContextTask(this, context, (byte) 25));
                return;
            case 6:
                ((RefreshHolder) target).refresh();
                return;
            case 7:
                // As in case 2, the replayed sticky broadcast is skipped, so launch runs only for
                // broadcasts that arrive after registration.
                if (!isInitialStickyBroadcast()) {
                    ((Launcher) target).launch();
                    return;
                }
                return;
            case 8:
                ((Stopper) target).stop();
                return;
            default: {
                AppMeasurement measurement = (AppMeasurement) target;
                // A null intent and a null action are each logged as errors and dropped;
                // checkInitialized is called before every use of the logger or scheduler.
                if (intent == null) {
                    Logger2 logger = measurement.logger;
                    AppMeasurement.checkInitialized(logger);
                    logger.error.log("App receiver called with null intent");
                    return;
                }
                String action = intent.getAction();
                if (action == null) {
                    Logger2 logger = measurement.logger;
                    AppMeasurement.checkInitialized(logger);
                    logger.error.log("App receiver called with null action");
                    return;
                }
                // The hashCode comparison is a cheap first test; equals still decides, so the
                // result is the same as equals alone. Only the batches-available action schedules
                // work.
                if (action.hashCode() == 1279883384 && action.equals("com.google.android.gms.measurement.BATCHES_AVAILABLE")) {
                    Logger2 logger = measurement.logger;
                    AppMeasurement.checkInitialized(logger);
                    logger.info.log("[sgtm] App Receiver notified batches are available");
                    Scheduler scheduler = measurement.scheduler;
                    AppMeasurement.checkInitialized(scheduler);
                    scheduler.execute(new BatchesAvailableTask(this, (byte) 15));
                    return;
                }
                // Any other action is logged as an error and otherwise ignored.
                Logger2 logger = measurement.logger;
                AppMeasurement.checkInitialized(logger);
                logger.error.log("App receiver called with unknown action");
                return;
            }
        }
    }

    /**
     * General constructor: the caller must pair kind with a target of the type that case expects.
     */
    public AppBroadcastReceiver(final Object target, final byte kind) {
        super();
        this.kind = kind;
        this.target = target;
    }
}
