package app.core;

import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.HttpDataSource;

import java.util.List;
import java.util.Map;

// Stand-in for media3's InvalidResponseCodeException under its raw name: c the response code, d the response headers.
public final class sq2 extends HttpDataSource.InvalidResponseCodeException {
    public final int c;
    public final Map<String, List<String>> d;

    public sq2(int responseCode, Map<String, List<String>> headers, DataSpec dataSpec) {
        super(responseCode, headers, dataSpec);
        this.c = responseCode;
        this.d = headers;
    }
}
