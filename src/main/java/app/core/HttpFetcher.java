/*
 * Issues HTTP requests with a fixed User-Agent through an OkHttp client derived from the app's
 * shared client with shorter limits. fetch builds a request and hands it to AutomixLambda on the
 * IO dispatcher as a coroutine step. get runs a request synchronously on the calling thread.
 */
package app.core;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class HttpFetcher {
    public final OkHttpClient client;

    public HttpFetcher(AppContainer appContainer) {
        // newBuilder keeps the shared client's connection pool and dispatcher, so only the
        // timeouts set below differ.
        OkHttpClient.Builder clientBuilder = appContainer.httpClient.newBuilder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // The whole call, including redirects and reading the body, is capped at 4 seconds;
        // connecting alone is capped at 2.5 seconds.
        clientBuilder.callTimeout(4L, timeUnit);
        clientBuilder.connectTimeout(2500L, TimeUnit.MILLISECONDS);
        this.client = new OkHttpClient(clientBuilder);
    }

    public final Object fetch(String str, Continuation continuationBase) {
        Request.Builder builder = new Request.Builder();
        builder.url(str);
        builder.header("User-Agent", "AETHER/3.7.0 (Android music player)");
        builder.header("Accept", "application/json, text/xml, */*");
        Request request = builder.build();
        return CollectionUtils.runInContext(Dispatchers.getIO(), new AutomixLambda(this, request, null, (byte) 20), continuationBase);
    }

    /** A GET of url that accepts the given media type (MediaTask kind 4); the caller reads and closes the answer. */
    public final Response get(String url, String accept) throws IOException {
        Request request = new Request.Builder().url(url)
                .header("User-Agent", "AETHER/3.7.0 (Android music player)")
                .header("Accept", accept)
                .build();
        // execute blocks until the response headers arrive and throws IOException on a network
        // failure or timeout; an HTTP error status still comes back as a Response.
        return this.client.newCall(request).execute();
    }
}
