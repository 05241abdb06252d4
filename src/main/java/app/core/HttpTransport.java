package app.core;

import java.net.HttpURLConnection;
import java.util.concurrent.Executor;

/**
 * One HTTP exchange over a plain HttpURLConnection: the method, the body to upload, the stream the
 * response goes to, the callback that reports the outcome and the executor the work runs on.
 */
public final class HttpTransport {
    public final HttpURLConnection connection;
    public final String method;
    public final RequestBody body;
    public final ByteStream writer;
    public final Object callback;
    public final Executor executor;

    public HttpTransport(HttpURLConnection connection, String method, RequestBody body, ByteStream writer,
            Object callback, Executor executor) {
        this.connection = connection;
        this.method = method;
        this.body = body;
        this.writer = writer;
        this.callback = callback;
        this.executor = executor;
    }
}
