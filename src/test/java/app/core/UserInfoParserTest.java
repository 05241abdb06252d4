package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UserInfoParserTest {
    @Test
    public void keepsTokensAndExpiryAndTreatsEmptyAsMissing() throws Exception {
        UserInfoParser parser = new UserInfoParser();
        parser.child("{\"idToken\":\"id-1\",\"refreshToken\":\"\",\"expiresIn\":3600,"
                + "\"providerUserInfo\":[{\"providerId\":\"password\"}]}");
        assertEquals("id-1", parser.idToken);
        assertNull(parser.refreshToken);
        assertEquals(3600L, parser.expiresIn);
        assertEquals(1, parser.providers.providers.size());
    }

    @Test(expected = ParseException.class)
    public void malformedJsonIsAParseError() throws Exception {
        new UserInfoParser().child("{not json");
    }
}
