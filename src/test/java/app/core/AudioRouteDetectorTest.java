package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioPort;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AudioRouteDetectorTest {
    private static AudioRouteState routeAfterDevicesChange(int... outputTypes) {
        Context context = RuntimeEnvironment.getApplication();
        AudioManager manager = context.getSystemService(AudioManager.class);
        AudioDeviceInfo[] devices = new AudioDeviceInfo[outputTypes.length];
        for (int i = 0; i < outputTypes.length; i++) {
            devices[i] = AudioDeviceInfoBuilder.newBuilder().setType(outputTypes[i]).build();
            // The builder leaves the port without a role; outputs are sinks.
            Object port = ReflectionHelpers.getField(devices[i], "mPort");
            ReflectionHelpers.setField(AudioPort.class, port, "mRole", AudioPort.ROLE_SINK);
        }
        shadowOf(manager).setOutputDevices(Arrays.asList(devices));
        AudioRouteDetector.audioManager = manager;
        AudioRouteDetector.deviceListener.onAudioDevicesAdded(devices);
        return (AudioRouteState) AudioRouteDetector.routeFlow.flow.getValue();
    }

    @Test
    public void usbOutputIsACapableUsbRoute() {
        AudioRouteState state = routeAfterDevicesChange(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER, AudioDeviceInfo.TYPE_USB_HEADSET);
        assertTrue(state.capable);
        assertEquals(AudioRouteType.USB, state.via);
        assertFalse(state.bluetoothCodecUnknown);
        assertFalse(state.needsCompanion);
    }

    @Test
    public void speakerAloneIsNoRoute() {
        AudioRouteState state = routeAfterDevicesChange(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER);
        assertFalse(state.capable);
        assertNull(state.via);
        assertFalse(state.bluetoothCodecUnknown);
    }
}
