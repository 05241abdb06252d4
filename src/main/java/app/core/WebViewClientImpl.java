package app.core;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import app.aether.ui.account.SignInActivity;
import android.webkit.WebViewClient;

/**
 * The sign-in page's client: tracks loading, themes each page, looks for the finished session, and
 * keeps navigation on the sign-in hosts (SignInActivity.HOSTS and regional Google domains).
 */
public final class WebViewClientImpl extends WebViewClient {
    private final SignInActivity activity;

    public WebViewClientImpl(SignInActivity activity) {
        this.activity = activity;
    }

    static boolean allowed(String host) {
        if (host == null) {
            return false;
        }
        for (String allowedHost : SignInActivity.HOSTS) {
            if (host.equals(allowedHost) || host.endsWith("." + allowedHost)) {
                return true;
            }
        }
        return SignInActivity.REGIONAL_GOOGLE.regex.matches(host);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Pages off the sign-in hosts are not loaded.
        return !allowed(request.getUrl().getHost());
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.setPageLoading(true);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.setPageLoading(false);
        activity.injectAetherTheme(view);
        activity.look(url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame()) {
            activity.setStopped(String.valueOf(error.getDescription()));
        }
    }
}
