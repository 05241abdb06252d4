/*
 * Holds one boolean flag, false by default, registered once through the shared flag cache under
 * its string key.
 */
package app.core;

public final class MeasurementFlags {
    public static final FlaggedValue fixServiceRequestOrdering = FlagFactory.flagCache.createFlag(
            "measurement.set_default_event_parameters.fix_service_request_ordering", false);
}
