/*
 * Builds a JSON request body from an email, password, tenant, captcha response and ID token.
 * Fields that are null are left out of the output. When no captcha response is set, a clientType
 * entry is written in its place.
 */
package app.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class IdentityRequest implements JsonRequest {
    public String captchaResponse;
    public String email;
    public String idToken;
    public String password;
    public final String tenantId;

    /**
     * For any marker byte other than 1, the email and password go through AppUtils4.checkNotEmpty
     * before they are stored. With 1, all five values are stored as given, nulls included.
     */
    public IdentityRequest(String str, String str2, String str3, String str4, String str5, byte b) {
        if (b != 1) {
            AppUtils4.checkNotEmpty(str);
            this.email = str;
            AppUtils4.checkNotEmpty(str2);
            this.password = str2;
            this.tenantId = str3;
            this.captchaResponse = str4;
            this.idToken = str5;
            return;
        }
        this.email = str;
        this.password = str2;
        this.tenantId = str3;
        this.captchaResponse = str4;
        this.idToken = str5;
    }

    @Override
    public final String toJson() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        String str = this.email;
        if (str != null) {
            jSONObject.put("email", str);
        }
        String str2 = this.password;
        if (str2 != null) {
            jSONObject.put("password", str2);
        }
        String str3 = this.tenantId;
        if (str3 != null) {
            jSONObject.put("tenantId", str3);
        }
        String str4 = this.captchaResponse;
        // Exactly one of two things ends up in the object: the captcha fields, written by
        // RenderUtils.putRecaptchaFields, or the clientType entry.
        if (str4 != null) {
            RenderUtils.putRecaptchaFields(jSONObject, "captchaResponse", str4);
        } else {
            jSONObject.put("clientType", "CLIENT_TYPE_ANDROID");
        }
        String str5 = this.idToken;
        if (str5 != null) {
            jSONObject.put("idToken", str5);
        }
        return jSONObject.toString();
    }

    /**
     * Only tenantId is set, so toJson emits just the tenantId (if it is non-null) and clientType
     * until the other fields are assigned.
     */
    public IdentityRequest(String str) {
        this.tenantId = str;
    }
}
