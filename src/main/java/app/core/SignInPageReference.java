package app.core;

import android.content.Context;

import app.aether.ui.account.SignInActivity;

/**
 * The sign-in screen's page factory: a reference to {@link SignInActivity#page(Context)}, which makes the
 * screen's WebView for the AndroidView that shows it.
 */
public final class SignInPageReference implements ComposeFunction<Object, Object>, FunctionRef {
    public final SignInActivity activity;

    public SignInPageReference(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object context) {
        Context pageContext = (Context) context;
        pageContext.getClass();
        return this.activity.page(pageContext);
    }
}
