package app.core;

import okhttp3.OkHttpClient;

/**
 * The network client supplier SwitchFactory kind 9 registers lazily (SwitchSupplier's kind 20, on its own): a new
 * OkHttp client with default settings, wrapped as the image loader's network client.
 */
public final class NetworkClientSupplier implements ClickAction {
    @Override
    public final Object invoke() {
        OkHttpClient client = new OkHttpClient(new OkHttpClient.Builder());
        return new OkHttpNetworkClient(client);
    }
}
