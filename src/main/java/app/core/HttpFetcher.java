package app.core;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.Util;

public final class HttpFetcher {
    public final OkHttpClient client;

    public HttpFetcher(AppContainer appContainer) {
        OkHttpClient.Builder clientBuilder = appContainer.httpClient.newBuilder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        clientBuilder.w = Util.checkDuration("timeout", 4L, timeUnit);
        clientBuilder.a(2500L, TimeUnit.MILLISECONDS);
        this.client = new OkHttpClient(clientBuilder);
    }

    public final Object fetch(String str, ContinuationBase continuationBase) {
        Request.Builder builder = new Request.Builder();
        builder.e(str);
        builder.c("User-Agent", "AETHER/3.7.0 (Android music player)");
        builder.c("Accept", "application/json, text/xml, */*");
        Request request = builder.build();
        ContextElement defaultContext = CoroutineContexts.DEFAULT;
        return CollectionUtils.runInContext(IoContexts.IO, new AutomixLambda(this, request, null, (byte) 20), continuationBase);
    }
}
