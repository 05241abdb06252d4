package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** A user's sign-in providers as the account JSON lists them ("providerUserInfo"), one object each. */
public final class ProviderInfoList {
    public final List<JSONObject> providers;

    public ProviderInfoList(List<JSONObject> providers) {
        this.providers = providers;
    }

    /** The entries of array that are objects, in order; a missing array gives an empty list. */
    public static ProviderInfoList fromJson(JSONArray array) {
        if (array == null || array.length() == 0) {
            return new ProviderInfoList(Collections.emptyList());
        }
        List<JSONObject> providers = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            JSONObject entry = array.optJSONObject(i);
            if (entry != null) {
                providers.add(entry);
            }
        }
        return new ProviderInfoList(providers);
    }
}
