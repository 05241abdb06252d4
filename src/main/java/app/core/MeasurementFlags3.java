package app.core;

import app.core.nw8;
import app.core.v48;

public final class MeasurementFlags3 {
    /**
     * The flag is looked up by this key string, with false passed as its second argument.
     */
    public static final nw8 SESSION_STITCHING_TOKEN_ENABLED = v48.c.c("measurement.session_stitching_token_enabled", false);
}
