package app.core;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

// Stand-in under an obfuscated name for App Check's token parser: e reads the claims of a JWT (the JSON of
// its middle, base64url part); a token that is not a JWT has no claims.
public final class iz6 {
    private iz6() {
    }

    public static Map e(String token) {
        String[] parts = token == null ? new String[0] : token.split("\\.");
        if (parts.length < 2) {
            return Collections.emptyMap();
        }
        try {
            JSONObject json = new JSONObject(new String(Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), StandardCharsets.UTF_8));
            Map claims = new HashMap();
            for (Iterator keys = json.keys(); keys.hasNext(); ) {
                String key = (String) keys.next();
                claims.put(key, json.get(key));
            }
            return claims;
        } catch (JSONException | IllegalArgumentException e) {
            return Collections.emptyMap();
        }
    }
}
