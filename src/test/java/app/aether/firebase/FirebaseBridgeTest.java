package app.aether.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.core.AppEnvironment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FirebaseBridgeTest {
    @Test
    public void blankMaintenanceMessageShowsNoNotice() {
        FirebaseBridge.INSTANCE.updateMaintenanceState("Back at six");
        assertEquals("Back at six", FirebaseBridge.INSTANCE.getMaintenanceMessage().getValue());
        FirebaseBridge.INSTANCE.updateMaintenanceState("   ");
        assertNull(FirebaseBridge.INSTANCE.getMaintenanceMessage().getValue());
    }
}
