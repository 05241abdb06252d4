package app.aether.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import app.core.AudioRouteDetector;
import app.core.AudioRouteState;
import app.core.AudioRouteType;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Behind the shield check, the Bluetooth headphones' codec broadcast names the codec of the route (LDAC:
 * lossless-capable) until the adapter turns off.
 */
@RunWith(RobolectricTestRunner.class)
public class HeadphoneCodecStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StartSession.startContentServer();
        // The route detector is set up once a process: let this test's start set it up on its own app.
        AudioRouteDetector.audioManager = null;
    }

    @Test
    public void theHeadphonesCodecBroadcastNamesTheRoutesCodec() {
        StartSession session = StartSession.startedBehindShield();
        session.command("plug headphones LDAC");
        AudioRouteState route = (AudioRouteState) AudioRouteDetector.routeState.getValue();
        assertEquals("LDAC", route.bluetoothCodec);
        assertTrue(route.capable);
        assertEquals(AudioRouteType.BLUETOOTH, route.via);

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        route = (AudioRouteState) AudioRouteDetector.routeState.getValue();
        assertNull(route.bluetoothCodec);
        assertFalse(route.capable);
    }
}
