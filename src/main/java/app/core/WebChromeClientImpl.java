package app.core;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.aether.ui.account.SignInActivity;

/** The sign-in page's chrome client: reports the page's load progress (0 to 100) to the screen. */
public final class WebChromeClientImpl extends WebChromeClient {
    private final SignInActivity activity;

    public WebChromeClientImpl(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        activity.setLoadProgress(progress);
    }
}
