package app.core;

public final class MeasurementFlags {
    /**
     * Registered under this key with false as its default.
     */
    public static final BooleanFlag fixServiceRequestOrdering = FlagFactory.flagCache.c(
            "measurement.set_default_event_parameters.fix_service_request_ordering", false);
}
