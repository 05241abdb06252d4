package app.core;

// Stand-in for the call factory an HTTP data source factory is built on, under its raw name: OkHttp's Call.Factory (MapCacheProvider).
public interface xt extends okhttp3.Call.Factory {
}
