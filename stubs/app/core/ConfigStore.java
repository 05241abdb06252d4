package app.core;

import android.text.TextUtils;

// Stand-in for the measurement SDK's config: a flag's value for an app, its override for that app if one is set
// (ConfigOverrides), else its default. ConfigFetchTask reads the SDK's test flags through the four getters.
public class ConfigStore {
    public final ConfigOverrides overrides = new ConfigOverrides();

    public Object resolve(String appId, ConfigFlag flag) {
        return flag.resolve(TextUtils.isEmpty(appId) ? null : overrides.lookup(appId, flag.key));
    }

    public Object fetchFlag(String appId, ConfigFlag flag) {
        return resolve(appId, flag);
    }

    public Object resolveFlag(String appId, ConfigFlag flag) {
        return resolve(appId, flag);
    }

    public Object lookupFlag(String appId, ConfigFlag flag) {
        return resolve(appId, flag);
    }

    public Object readFlag(String appId, ConfigFlag flag) {
        return resolve(appId, flag);
    }
}
