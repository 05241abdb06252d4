/*
 * Declares one boolean flag, default false, created through FlagFactory.flagCache.
 */
package app.core;

public final class MeasurementFlags3 {
    public static final FlaggedValue SESSION_STITCHING_TOKEN_ENABLED = FlagFactory.flagCache.createFlag("measurement.session_stitching_token_enabled", false);
}
