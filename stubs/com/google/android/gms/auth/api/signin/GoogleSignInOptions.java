// Stand-in for Play services' GoogleSignInOptions (Play services are not served here): sign-in options read back from their saved JSON.
package com.google.android.gms.auth.api.signin;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class GoogleSignInOptions {
    public final JSONObject json;

    private GoogleSignInOptions(JSONObject json) {
        this.json = json;
    }

    /** Reads options saved as JSON; null for an empty text. The name is the one the callers use. */
    public static GoogleSignInOptions d(String text) throws JSONException {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        return new GoogleSignInOptions(new JSONObject(text));
    }
}
