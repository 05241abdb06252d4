/*
 * Fetches a URL over HTTPS and follows redirects by hand, so each hop is checked against a fixed
 * host allowlist before any request goes out. The constructor builds one OkHttpClient with
 * automatic redirects off, pinning applied through CertificatePinning and an optional ContentHosts
 * interceptor. fetch reuses that client for every hop. It returns an open 2xx Response that the
 * caller must close, throws HttpStatusException for other non-redirect statuses, and otherwise
 * calls Guard.error and returns null.
 */
package app.core;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.RealCall;

public final class AllowlistRedirectFetcher {

    public final OkHttpClient client;
    public final String userAgent;

    public static final RedirectFetcherCompanion Companion = new RedirectFetcherCompanion();

    public AllowlistRedirectFetcher(String userAgent) {
        this.userAgent = userAgent;
        CertificatePinner pinner = CertificatePinning.PINNER;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Both redirect switches are off because OkHttp would otherwise follow a Location to a
        // host outside the allowlist without fetch ever seeing it.
        builder.followRedirects(false);
        builder.followSslRedirects(false);
        builder.connectTimeout(10L, TimeUnit.SECONDS);
        builder.readTimeout(20L, TimeUnit.SECONDS);
        CertificatePinning.applyPinning(builder);
        // A fixed host goes to the content server the setting names (ContentHosts), as the other clients' do.
        ContentHosts redirect = ContentHosts.fromSettings();
        if (redirect != null) {
            builder.addInterceptor(redirect);
        }
        this.client = new OkHttpClient(builder);
    }

    public final Response fetch(String url, String accept) throws java.io.IOException, URISyntaxException {
        String current = url;
        // At most five requests are made. With j running from 0 to 4, a fifth response that is
        // again a redirect ends the loop and reaches the "too many redirects" branch, so four
        // redirects are the most that get followed.
        for (int j = 0; j < 5; j++) {
            Companion.getClass();
            Object uri;
            // A string that fails to parse becomes a FailureResult and then null, which takes the
            // "not an address" branch instead of throwing.
            try {
                uri = new URI(current);
            } catch (Throwable t) {
                uri = new FailureResult(t);
            }
            if (uri instanceof FailureResult) {
                uri = null;
            }
            URI parsed = (URI) uri;
            if (parsed == null) {
                Guard.error("not an address");
                return null;
            }
            String host = parsed.getHost();
            if (host == null) {
                Guard.error("not an address");
                return null;
            }
            // Host matching ignores case, so "GitHub.com" lowers to "github.com" and passes, while
            // the scheme must equal "https" exactly.
            String lowerHost = host.toLowerCase(Locale.ROOT);
            lowerHost.getClass();
            String scheme = parsed.getScheme();
            boolean ok = LayoutHelper.equalsNullSafe(scheme, "https") && (
                    lowerHost.equals("releases.example") ||
                    lowerHost.equals("mirror.example") ||
                    lowerHost.equals("github.com") ||
                    lowerHost.equals("api.github.com") ||
                    lowerHost.equals("objects.githubusercontent.com") ||
                    lowerHost.equals("release-assets.githubusercontent.com")
            );
            if (!ok) {
                Guard.error("not GitHub");
                return null;
            }
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(current);
            requestBuilder.header("User-Agent", this.userAgent);
            requestBuilder.header("Accept", accept);
            requestBuilder.get();
            Request request = requestBuilder.build();
            // The call runs synchronously, and a 303 is still sent as GET because the builder
            // always uses get().
            RealCall call = new RealCall(this.client, request, false);
            Response response = call.execute();
            int code = response.code();
            if (200 <= code && code < 300) {
                return response;
            }
            // Each redirect response is closed before moving on, since only the final 2xx response
            // is handed back open.
            if (code == 301 || code == 302 || code == 303 || code == 307 || code == 308) {
                String headerValue = response.header("Location");
                response.close();
                if (headerValue != null && !StringOpsKt.isBlank(headerValue)) {
                    URI baseUri = new URI(current);
                    URI resolved = baseUri.resolve(headerValue);
                    String next = resolved.toString();
                    next.getClass();
                    current = next;
                    continue;
                }
                Guard.error("redirect without a place");
                return null;
            } else {
                response.close();
                throw new HttpStatusException(code);
            }
        }
        Guard.error("too many redirects");
        return null;
    }
}
