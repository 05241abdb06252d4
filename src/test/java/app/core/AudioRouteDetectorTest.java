/*
 * Adds a wired-headphone output to Robolectric's shadow AudioManager, points AudioRouteDetector's
 * static audioManager at it, runs updateRoute and reads the result from routeState. The static
 * field is cleared in finally so that later tests never see this manager.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioPort;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.util.ReflectionHelpers;

/** The output route as the detector works it out from the phone's outputs. */
@RunWith(RobolectricTestRunner.class)
public class AudioRouteDetectorTest {

    @Test
    public void wiredHeadphonesAreAWiredRoute() {
        AudioManager audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager.class);
        AudioDeviceInfo headphones = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADPHONES).build();
        // The built device's port gets the sink role through reflection, so it counts as an
        // output.
        ReflectionHelpers.setField(ReflectionHelpers.getField(headphones, "mPort"), "mRole", AudioPort.ROLE_SINK);
        // With false, registered device callbacks are not notified, so the route changes only
        // through the explicit updateRoute call below.
        shadowOf(audio).addOutputDevice(headphones, false);
        AudioRouteDetector.audioManager = audio;
        try {
            AudioRouteDetector.updateRoute();
            AudioRouteState route = (AudioRouteState) AudioRouteDetector.routeState.getValue();
            // capable must be true for the wired route as well as via being WIRED.
            assertTrue(route.capable);
            assertEquals(AudioRouteType.WIRED, route.via);
        } finally {
            AudioRouteDetector.audioManager = null;
        }
    }
}
