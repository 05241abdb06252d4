/*
 * Immutable snapshot of an OptionsBuilder's timeout, policy and extras; the policy is cast to
 * RequestPolicy when copied, and DEFAULT is built once at class load.
 */
package app.core;

public final class RequestOptions {

    public static final RequestOptions DEFAULT = new OptionsBuilder((byte) 0).build();

    public final long timeoutMs;
    public final RequestPolicy policy;

    public final Object extras;

    public RequestOptions(OptionsBuilder builder) {
        this.timeoutMs = builder.timeoutMs;
        this.policy = (RequestPolicy) builder.policy;
        this.extras = builder.extras;
    }
}
