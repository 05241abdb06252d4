/*
 * Immutable result value whose ResultBase getters return the platform, the code and the policy,
 * while the two callback adapters are reachable only as public fields. The constructor takes the
 * policy before the code, the reverse of the order in which the fields are declared.
 */
package app.core;

public final class ResultState extends ResultBase {
    public final PlatformInfo platform;
    public final CallbackAdapter2 primary;
    public final CallbackAdapter2 secondary;
    public final Integer code;
    public final PolicyKey policy;

    public ResultState(PlatformInfo platformInfo, CallbackAdapter2 callbackAdapter2, CallbackAdapter2 callbackAdapter22, PolicyKey policyKey, Integer num) {
        this.platform = platformInfo;
        this.primary = callbackAdapter2;
        this.secondary = callbackAdapter22;
        this.policy = policyKey;
        this.code = num;
    }

    @Override
    public final PlatformInfoBase getPlatform() {
        return this.platform;
    }

    @Override
    public final Integer getCode() {
        return this.code;
    }

    @Override
    public final PolicyKey getPolicy() {
        return this.policy;
    }
}
