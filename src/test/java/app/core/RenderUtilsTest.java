package app.core;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RenderUtilsTest {

    @Test
    public void activeRangesKeepLastStartedAndStillRunningOverlaps() {
        OverlapCue overlapping = new OverlapCue(0L, 5000L, true, false, null);
        OverlapCue ended = new OverlapCue(500L, 1500L, true, false, null);
        OverlapCue hidden = new OverlapCue(1000L, 5000L, true, true, null);
        OverlapCue viaSecondary = new OverlapCue(1500L, 5000L, false, false, new OverlapCue(1500L, 5000L, true, false, null));
        OverlapCue plain = new OverlapCue(1800L, 5000L, false, false, null);
        OverlapCue last = new OverlapCue(2000L, 3000L, false, false, null);
        OverlapCue later = new OverlapCue(9000L, 9500L, true, false, null);
        List cues = Arrays.asList(overlapping, ended, hidden, viaSecondary, plain, last, later);
        assertEquals(Arrays.asList(0, 3, 5), RenderUtils.findActiveRanges(2500L, cues));
        assertEquals(0, RenderUtils.findActiveRanges(-1L, cues).size());
    }

    @Test
    public void identityRequestAddsRecaptchaFieldsOnlyWithACaptcha() throws Exception {
        JSONObject withCaptcha = new JSONObject(new IdentityRequest("a@b.c", "pw", null, "token", null, (byte) 0).toJson());
        assertEquals("token", withCaptcha.getString("captchaResponse"));
        assertEquals("RECAPTCHA_ENTERPRISE", withCaptcha.getString("recaptchaVersion"));
        JSONObject plain = new JSONObject(new IdentityRequest("tenant").toJson());
        assertEquals("tenant", plain.getString("tenantId"));
        assertEquals("CLIENT_TYPE_ANDROID", plain.getString("clientType"));
        assertEquals(2, plain.length());
    }
}
