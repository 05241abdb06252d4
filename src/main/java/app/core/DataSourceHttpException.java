package app.core;

import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.HttpDataSource;

/**
 * An HTTP data source failure that also carries its playback error code (2004 for a bad HTTP status).
 */
public class DataSourceHttpException extends HttpDataSource.HttpDataSourceException {
    public final int errorCode;

    public DataSourceHttpException(String message, DataSpec dataSpec, int errorCode) {
        super(message, null, dataSpec);
        this.errorCode = errorCode;
    }
}
