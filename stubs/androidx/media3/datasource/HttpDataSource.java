// Stand-in for androidx.media3.datasource.HttpDataSource (Media3): an HTTP data source and its failures.
package androidx.media3.datasource;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface HttpDataSource extends DataSource {
    interface Factory extends DataSource.Factory {
        @Override
        HttpDataSource createDataSource();

        Factory setDefaultRequestProperties(Map<String, String> defaultRequestProperties);
    }

    void setRequestProperty(String name, String value);

    int getResponseCode();

    class HttpDataSourceException extends IOException {
        /**
         * Unlike Media3's exception, this one records no type telling open, read or close apart.
         */
        public final DataSpec dataSpec;

        public HttpDataSourceException(String message, Throwable cause, DataSpec dataSpec) {
            super(message, cause);
            this.dataSpec = dataSpec;
        }
    }

    class InvalidResponseCodeException extends HttpDataSourceException {
        public final int responseCode;
        public final Map<String, List<String>> headerFields;

        public InvalidResponseCodeException(int responseCode, Map<String, List<String>> headerFields, DataSpec dataSpec) {
            super("Response code: " + responseCode, null, dataSpec);
            this.responseCode = responseCode;
            this.headerFields = headerFields;
        }
    }
}
