/*
 * An HTTP data-source error that keeps the response code and the response headers beside a message
 * built from that code.
 */
package app.core;

import androidx.media3.datasource.DataSpec;

import java.util.Map;

public final class HttpResponseException extends DataSourceHttpException {
    public final Map headers;
    public final int responseCode;

    public HttpResponseException(int responseCode, DataSpec dataSpecification, Map headers) {
        // The code is folded into the message text and also kept as a field for callers to
        // inspect.
        super(StringFormat.format(responseCode, "Response code: "), dataSpecification, 2004);
        this.responseCode = responseCode;
        this.headers = headers;
    }
}
