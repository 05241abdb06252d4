package app.core;

import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class HttpFetcher {
    public final OkHttpClient client;

    public HttpFetcher(AppContainer appContainer) {
        OkHttpClient.Builder clientBuilder = appContainer.httpClient.newBuilder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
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
        return CollectionUtils.runInContext(Dispatchers.getIO(), new HttpGet(this.client, request), continuationBase);
    }
}
