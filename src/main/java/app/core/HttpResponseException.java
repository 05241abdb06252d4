package app.core;

import java.util.Map;

public final class HttpResponseException extends DataSourceHttpException {
    public final Map headers;
    public final int responseCode;

    public HttpResponseException(int responseCode, DataSpecification dataSpecification, Map headers) {
        super(StringHelper.prefixed(responseCode, "Response code: "), dataSpecification, 2004);
        this.responseCode = responseCode;
        this.headers = headers;
    }
}
