/*
 * Tests ShieldCheck.checkEnvironment against the static state in ShieldState: the alerted flag,
 * the verified flag and the status value. clearTheAlert resets all three and the captured log
 * before and after each test, because that state outlives a test. check runs the suspend function
 * to completion from Java through runBlocking, passing the forced alert text and fixed true and
 * false arguments.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** The shield's environment check: a forced alert wins and is raised once; a clean environment raises none. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ShieldCheckTest {
    /**
     * This is the status each test starts from. The first test needs its process check value to be
     * true, because that value is carried over.
     */
    private static final ShieldStatus UNCHECKED = new ShieldStatus(false, false, true, false, false, true, false, false, null);

    @Before
    @After
    public void clearTheAlert() {
        // Once alerted is set, a later check does not log again, so a flag left set would hide the
        // next test's log line.
        ShieldState.alerted = false;
        ShieldState.verifiedState.setValue(false);
        ShieldState.certConfigState.setValue(UNCHECKED);
        ShadowLog.clear();
    }

    private static void check(String forced) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                new ShieldCheck().checkEnvironment(RuntimeEnvironment.getApplication(), forced, true, false, cont));
    }

    @Test
    public void aForcedAlertIsRaisedOnceAndALaterOneOnlyUpdatesTheStatus() throws Exception {
        check("first");
        assertTrue(ShieldState.verifiedState.getValue());
        ShieldStatus status = ShieldState.certConfigState.getValue();
        assertEquals("first", status.getAlertMessage());
        assertTrue(status.getTamperDetected() && status.getVerified() && !status.getNativeLoaded());
        // The process check's value is kept, not replaced by the false passed in its place.
        assertTrue(status.getProcessOk());

        check("second");
        assertEquals("second", ShieldState.certConfigState.getValue().getAlertMessage());
        // Two forced alerts leave one log line under the tag. The second alert only changes the
        // message in the status.
        assertEquals(1, ShadowLog.getLogsForTag("AetherShield").size());
    }

    @Test
    public void aCleanEnvironmentWithNothingForcedRaisesNoAlert() throws Exception {
        check(null);
        assertFalse(ShieldState.verifiedState.getValue());
        assertFalse(ShieldState.certConfigState.getValue().getTamperDetected());
        assertTrue(ShadowLog.getLogsForTag("AetherShield").isEmpty());
    }
}
