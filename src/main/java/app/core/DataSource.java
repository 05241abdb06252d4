package app.core;

import android.net.Uri;

import java.util.Collections;
import java.util.Map;

public interface DataSource extends InputReader {
    void addTransferListener(TransferObserver listener);

    void close();

    /**
     * Sources without headers inherit this empty map, so callers never receive null.
     */
    default Map getResponseHeaders() {
        return Collections.emptyMap();
    }

    Uri getUri();

    long open(DataRequest request);
}
