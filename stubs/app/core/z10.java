package app.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.firebase.FirebaseException;

// Stand-in for Firebase Auth's reCAPTCHA helper under its raw name: d, guarded by b, is the project's reCAPTCHA
// config (a k78); A asks a token for an e-mail's action. No reCAPTCHA verifier runs here, so the ask fails.
public final class z10 {
    public final Object b = new Object();
    public Object d;

    public Task A(String email, Boolean forceRefresh, RecaptchaAction action) {
        return Tasks.forException(new FirebaseException("No reCAPTCHA verifier is available"));
    }
}
