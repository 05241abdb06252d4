/*
 * Extends InputReader with open, close, URI and transfer-listener hooks built on Media3 types;
 * response headers default to an empty map.
 */
package app.core;

import android.net.Uri;

import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;

import java.util.Collections;
import java.util.Map;

public interface DataSource extends InputReader {
    void addTransferListener(TransferListener listener);

    void close();

    default Map getResponseHeaders() {
        return Collections.emptyMap();
    }

    Uri getUri();

    long open(DataSpec request);
}
