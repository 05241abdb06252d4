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
