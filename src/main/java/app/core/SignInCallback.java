package app.core;

import app.aether.ui.account.SignInActivity;

import android.webkit.WebView;

/**
 * SignInActivity's one-argument functions, by kind: 19 releases the sign-in page's WebView, 20 draws the
 * screen's backdrop, 21 is the step change's transition. (The files also call the click handlers of other
 * screens ActionCallback; these take an argument and capture nothing, so they have their own name.)
 */
public final class SignInCallback implements ComposeFunction {
    public final byte kind;

    public SignInCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 19:
                return SignInActivity.destroyWebView((WebView) value);
            case 20:
                return SignInActivity.drawBackdrop((DrawScope) value);
            case 21:
                return SignInActivity.createSheetState((SheetContext) value);
            default:
                throw new IllegalStateException("SignInCallback kind " + this.kind + " has no body");
        }
    }
}
