package app.core;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.firebase.auth.FirebaseAuth;

// Stand-in for Firebase Auth's retry of a reCAPTCHA-protected call under its raw name: when the call failed for its
// reCAPTCHA token (a message naming RECAPTCHA), a token is asked afresh (kind 11: from the config the call used; the
// other form: from the Auth's config, if it has one by now) and the call made again through the continuation; any
// other outcome is handed on.
public final class m57 implements Continuation<Object, Task> {
    public final String email;
    public final z10 config;
    public final FirebaseAuth auth;
    public final RecaptchaAction action;
    public final ad8 continuation;
    public final byte kind;

    public m57(String email, z10 config, RecaptchaAction action, ad8 continuation, byte kind) {
        this.email = email;
        this.config = config;
        this.auth = null;
        this.action = action;
        this.continuation = continuation;
        this.kind = kind;
    }

    public m57(RecaptchaAction action, FirebaseAuth auth, String email, ad8 continuation) {
        this.email = email;
        this.config = null;
        this.auth = auth;
        this.action = action;
        this.continuation = continuation;
        this.kind = 0;
    }

    @Override
    public Task then(Task<Object> task) {
        Exception failure = task.isSuccessful() ? null : task.getException();
        if (failure == null || failure.getMessage() == null || !failure.getMessage().contains("RECAPTCHA")) {
            return task;
        }
        z10 tokens = kind == 11 ? config : auth.j;
        if (tokens == null) {
            return task;
        }
        return tokens.A(email, Boolean.TRUE, action).continueWithTask(continuation);
    }
}
