package app.core;

import kotlin.coroutines.Continuation;

/**
 * The container's fetcher for the canvas list (kind 5): a GET with the app's HTTP client, null on a
 * failure or a non-2xx answer.
 */
public final class ContainerProvider implements ContentFetcher {
    public final AppContainer container;
    public final int kind;

    public ContainerProvider(AppContainer container, byte kind) {
        this.container = container;
        this.kind = kind;
    }

    @Override
    public Object fetch(String url, Continuation continuation) {
        return new HttpContentFetcher(container.httpClient).fetch(url, continuation);
    }
}
