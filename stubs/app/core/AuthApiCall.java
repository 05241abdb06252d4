package app.core;

import com.google.android.gms.common.api.Status;

// Stand-in for Firebase Auth's API call that its callbacks (CallbackAdapter2) complete: the kind of answer it
// waits for, what came back, and whether it is done. Sign-in is not rebuilt; a call made here is never answered.
public abstract class AuthApiCall {
    /** 1: a token; 2: a token with its account, or a failure with details; 8: fails without finishing. */
    public byte responseType;
    public boolean completed;
    public StatusListener listener;
    public Object response;
    public TokenResponse header;
    public AccountInfo item;
    public SecondFactorInfo pending;
    public ProviderResponse provider;
    /** The status the call finished with; null until it finishes. */
    public Status result;

    /** Finishes the call with the given status. */
    public void finish(Status status) {
        this.result = status;
        this.completed = true;
    }

    /** Finishes the call with what has come back; must set completed. */
    public abstract void complete();
}
