/*
 * Parses a JSON string of account data into this builder and returns the builder: providers come
 * from the providerUserInfo array, idToken and refreshToken are normalized strings, and expiresIn
 * is a long.
 */
package app.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserInfoParser implements ChildBuilder {
    public String refreshToken;
    public ProviderInfoList providers;
    public String idToken;
    public long expiresIn;

    @Override
    public final ChildBuilder child(String s) throws ParseException {
        // Fields are set in order, so if a later step throws, the fields set before it keep values
        // from this input.
        try {
            JSONObject obj = new JSONObject(s);
            TextUtil.normalize(obj.optString("email"));

            TextUtil.normalize(obj.optString("passwordHash"));
            obj.optBoolean("emailVerified", false);
            TextUtil.normalize(obj.optString("displayName"));
            TextUtil.normalize(obj.optString("photoUrl"));

            providers = ProviderInfoList.fromJson(obj.optJSONArray("providerUserInfo"));
            idToken = TextUtil.normalize(obj.optString("idToken"));
            refreshToken = TextUtil.normalize(obj.optString("refreshToken"));
            // A missing expiresIn gives 0.
            expiresIn = obj.optLong("expiresIn", 0L);

            return this;
        } catch (JSONException | NullPointerException e) {
            throw RenderUtils.parseError(e, "o78", s);
        }
    }
}
