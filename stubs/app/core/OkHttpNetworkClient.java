package app.core;

import okhttp3.OkHttpClient;

// Stand-in: the image loader's network client over OkHttp, the one service SwitchFactory kind 9 registers (under
// ProvidedService) for each plug-in provider; it holds the client its requests go through.
public final class OkHttpNetworkClient implements ProvidedService {
    public final OkHttpClient client;

    public OkHttpNetworkClient(OkHttpClient client) {
        this.client = client;
    }

    /** Over the app's call factory, which is its OkHttpClient. */
    public OkHttpNetworkClient(okhttp3.Call.Factory factory) {
        this((OkHttpClient) factory);
    }
}
