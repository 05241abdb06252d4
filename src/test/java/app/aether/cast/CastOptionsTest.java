package app.aether.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import app.aether.start.StartSession;
import app.core.CastFrameworkOptions;
import app.core.CastManager;

import com.google.android.gms.cast.framework.CastContext;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The Cast context the playback service asks for is configured by the manifest's options provider. */
@RunWith(RobolectricTestRunner.class)
public class CastOptionsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StartSession.startContentServer();
    }

    @Test
    public void castContextGetsTheReceiverFromCastOptions() throws Exception {
        StartSession session = StartSession.started();
        // PlaybackService.onCreate asked for the shared context; it is built on its own thread and
        // handed to CastManager on the main thread.
        for (int i = 0; i < 1500 && CastManager.castContext == null; i++) {
            Thread.sleep(20);
            ShadowLooper.shadowMainLooper().idle();
        }
        CastContext context = CastManager.castContext;
        assertNotNull(context);
        assertTrue(context.getCastOptions() instanceof CastFrameworkOptions);
        // The receiver comes from the string resource aether_cast_receiver.
        assertEquals("CC1AD845", context.getCastOptions().getReceiverApplicationId());
        // No receiver is found, so no session runs.
        assertNull(CastManager.currentSessionOrNull());
    }
}
