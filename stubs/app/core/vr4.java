package app.core;

import android.net.Uri;

import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

// Stand-in for the HTTP data source MapCacheProvider makes, under its raw name: it requests through the call factory
// with the default headers it is given and the spec's own (a POST sends the spec's body); a response outside 2xx
// fails the open with sq2, as media3's source does.
public final class vr4 implements l61 {
    public final xt callFactory;
    public final qx2 requestProperties;
    private Response response;
    private InputStream body;
    private Uri uri;

    public vr4(xt callFactory, qx2 requestProperties) {
        this.callFactory = callFactory;
        this.requestProperties = requestProperties;
    }

    /**
     * The listener is ignored in this stub, so no transfer events are reported; media3's HTTP data
     * sources keep it and tell it when each transfer starts, what bytes move and when it ends.
     */
    @Override
    public void addTransferListener(TransferListener listener) {
    }

    @Override
    public long open(DataSpec request) {
        uri = request.uri;
        Request.Builder builder = new Request.Builder().url(request.uri.toString());
        synchronized (requestProperties) {
            for (Map.Entry<?, ?> header : ((Map<?, ?>) requestProperties.b).entrySet()) {
                builder.header(String.valueOf(header.getKey()), String.valueOf(header.getValue()));
            }
        }
        for (Map.Entry<String, String> header : request.httpRequestHeaders.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        if (request.position != 0 || request.length != -1) {
            builder.header("Range", "bytes=" + request.position + "-" + (request.length == -1 ? "" : String.valueOf(request.position + request.length - 1)));
        }
        if (request.httpMethod == 2) {
            builder.post(RequestBody.create(request.httpBody == null ? new byte[0] : request.httpBody));
        } else if (request.httpMethod == 3) {
            builder.head();
        }
        try {
            response = callFactory.newCall(builder.build()).execute();
        } catch (IOException e) {
            throw vr4.<RuntimeException>sneaky(e);
        }
        if (!response.isSuccessful()) {
            Map<String, List<String>> headers = response.headers().toMultimap();
            int code = response.code();
            response.close();
            response = null;
            throw vr4.<RuntimeException>sneaky(new sq2(code, headers, request));
        }
        body = response.body().byteStream();
        // This stub always returns -1 (length unknown), even when the response states a length;
        // media3's HTTP data sources return the bytes left to read whenever the response gives
        // them.
        return -1;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws StreamException {
        try {
            int read = body.read(buffer, offset, length);
            return read < 0 ? -1 : read;
        } catch (IOException e) {
            throw new StreamException("couldn't read " + uri, e, 2000);
        }
    }

    @Override
    public Uri getUri() {
        return response == null ? uri : Uri.parse(response.request().url().toString());
    }

    @Override
    public Map getResponseHeaders() {
        return response == null ? java.util.Collections.emptyMap() : response.headers().toMultimap();
    }

    @Override
    public void close() {
        if (response != null) {
            response.close();
            response = null;
        }
        body = null;
    }

    /** Throws a checked failure (an IOException, as media3's open declares) through DataSource.open's signature. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable failure) throws T {
        throw (T) failure;
    }
}
