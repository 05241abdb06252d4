/*
 * Value holder pairing a provider with an enforcement-state string, with null-tolerant equals and
 * hashCode and a readable toString.
 */
package app.core;

public final class RecaptchaEnforcementState {
    public final String enforcementState;
    public final String provider;

    /**
     * The first argument is the provider and the second the enforcement state, the reverse of the
     * field declaration order.
     */
    public RecaptchaEnforcementState(String str, String str2) {
        this.provider = str;
        this.enforcementState = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof RecaptchaEnforcementState) {
            RecaptchaEnforcementState recaptchaEnforcementState = (RecaptchaEnforcementState) obj;
            String str = this.provider;
            String str2 = recaptchaEnforcementState.provider;
            // Each field matches when both sides are null or the strings are equal, so two
            // instances with all-null fields are equal.
            if (str == null ? str2 == null : str.equals(str2)) {
                String str3 = this.enforcementState;
                String str4 = recaptchaEnforcementState.enforcementState;
                if (str3 == null ? str4 == null : str3.equals(str4)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i;
        String str = this.provider;
        // The provider hash is mixed with 1000003 before the state hash is XORed in. With both
        // fields null the result is (0 ^ 1000003) * 1000003, which wraps in int arithmetic to
        // -721379959.
        int hashCode = ((str == null ? 0 : str.hashCode()) ^ 1000003) * 1000003;
        String str2 = this.enforcementState;
        if (str2 != null) {
            i = str2.hashCode();
        } else {
            i = 0;
        }
        return hashCode ^ i;
    }

    @Override
    public final String toString() {
        return "RecaptchaEnforcementState{provider=" + this.provider + ", enforcementState=" + this.enforcementState + "}";
    }
}
