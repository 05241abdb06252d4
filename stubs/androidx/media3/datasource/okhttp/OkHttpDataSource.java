// Stand-in for androidx.media3.datasource.okhttp.OkHttpDataSource (Media3 OkHttp extension): reads HTTP(S)
// URIs through an okhttp Call.Factory, asking for the DataSpec's byte range.
package androidx.media3.datasource.okhttp;

import android.net.Uri;

import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.TransferListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class OkHttpDataSource implements HttpDataSource {
    private final Call.Factory callFactory;
    private final String userAgent;
    private final Map<String, String> requestProperties = new HashMap<>();
    private final List<TransferListener> listeners = new ArrayList<>();
    private DataSpec dataSpec;
    private Response response;
    private InputStream body;
    private long remaining;
    private int responseCode = -1;

    OkHttpDataSource(Call.Factory callFactory, String userAgent, Map<String, String> defaults) {
        this.callFactory = callFactory;
        this.userAgent = userAgent;
        this.requestProperties.putAll(defaults);
    }

    @Override
    public void setRequestProperty(String name, String value) {
        requestProperties.put(name, value);
    }

    @Override
    public int getResponseCode() {
        return responseCode;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        this.dataSpec = dataSpec;
        Request.Builder request = new Request.Builder().url(dataSpec.uri.toString());
        for (Map.Entry<String, String> e : requestProperties.entrySet()) request.header(e.getKey(), e.getValue());
        for (Map.Entry<String, String> e : dataSpec.httpRequestHeaders.entrySet()) request.header(e.getKey(), e.getValue());
        if (userAgent != null) request.header("User-Agent", userAgent);
        if (dataSpec.position != 0 || dataSpec.length != -1) {
            String range = "bytes=" + dataSpec.position + "-";
            if (dataSpec.length != -1) range += (dataSpec.position + dataSpec.length - 1);
            request.header("Range", range);
        }
        if (!dataSpec.isFlagSet(DataSpec.FLAG_ALLOW_GZIP)) request.header("Accept-Encoding", "identity");
        // Listeners get onTransferStart before the request is sent, even if it then fails; Media3
        // calls onTransferInitializing here and onTransferStart only after a successful response.
        for (TransferListener l : listeners) l.onTransferStart(this, dataSpec, true);
        Response r;
        try {
            r = callFactory.newCall(request.build()).execute();
        } catch (IOException e) {
            throw new HttpDataSourceException("Unable to connect", e, dataSpec);
        }
        response = r;
        responseCode = r.code();
        // Every non-2xx status throws here; Media3 first checks a 416 against the document size
        // and, when the position is exactly the end, opens with zero bytes instead.
        if (!r.isSuccessful()) {
            Map<String, List<String>> headers = r.headers().toMultimap();
            r.close();
            response = null;
            throw new InvalidResponseCodeException(responseCode, headers, dataSpec);
        }
        ResponseBody responseBody = r.body();
        body = responseBody.byteStream();
        long skip = (responseCode == 200 && dataSpec.position != 0) ? dataSpec.position : 0;
        while (skip > 0) {
            long n = body.skip(skip);
            if (n <= 0) throw new HttpDataSourceException("Position past the end", null, dataSpec);
            skip -= n;
        }
        if (dataSpec.length != -1) {
            remaining = dataSpec.length;
        } else {
            long contentLength = responseBody.contentLength();
            remaining = contentLength == -1 ? -1 : contentLength - ((responseCode == 200) ? dataSpec.position : 0);
        }
        return remaining;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (length == 0) return 0;
        if (remaining == 0) return -1;
        int want = remaining < 0 ? length : (int) Math.min(length, remaining);
        int n;
        try {
            n = body.read(buffer, offset, want);
        } catch (IOException e) {
            throw new HttpDataSourceException("Read failed", e, dataSpec);
        }
        if (n < 0) return -1;
        if (remaining > 0) remaining -= n;
        for (TransferListener l : listeners) l.onBytesTransferred(this, dataSpec, true, n);
        return n;
    }

    @Override
    public Uri getUri() {
        return response == null ? (dataSpec == null ? null : dataSpec.uri) : Uri.parse(response.request().url().toString());
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return response == null ? new HashMap<>() : response.headers().toMultimap();
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        listeners.add(transferListener);
    }

    @Override
    public void close() {
        Response open = response;
        response = null;
        body = null;
        if (open != null) {
            open.close();
            for (TransferListener l : listeners) l.onTransferEnd(this, dataSpec, true);
        }
    }

    public static final class Factory implements HttpDataSource.Factory {
        private final Call.Factory callFactory;
        private final Map<String, String> defaults = new HashMap<>();
        private String userAgent;

        public Factory(Call.Factory callFactory) {
            this.callFactory = callFactory;
        }

        public Factory setUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        @Override
        public Factory setDefaultRequestProperties(Map<String, String> defaultRequestProperties) {
            defaults.clear();
            defaults.putAll(defaultRequestProperties);
            return this;
        }

        @Override
        public OkHttpDataSource createDataSource() {
            return new OkHttpDataSource(callFactory, userAgent, defaults);
        }
    }
}
