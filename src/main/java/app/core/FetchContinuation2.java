/*
 * Holds the suspended state of AddonManifestLoader.resolve: its fields keep values that must
 * survive a suspension, and resuming stores the result and re-enters resolve.
 */
package app.core;

import okhttp3.OkHttpClient;

public final class FetchContinuation2 extends ContinuationBase {
    public final AddonManifestLoader owner;
    public PrefsStore state;
    public OkHttpClient client;
    public String url;
    public SourceRepository target;
    public Object result;
    public int labelBits;

    public FetchContinuation2(AddonManifestLoader manifestLoader, ContinuationBase completion) {
        super(completion);
        this.owner = manifestLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of labelBits, then re-enters resolve with null arguments and this
        // continuation, whose fields carry the saved state.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.resolve(null, null, null, null, this);
    }
}
