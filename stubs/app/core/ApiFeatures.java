package app.core;

// Stand-in for the Play services feature constants a call requires.
public final class ApiFeatures {
    /** The feature the current call needs. */
    public static final ApiFeature CURRENT = new ApiFeature("current", 1L);

    /** The optional features the Phenotype client asks of the service: none. */
    public static final ApiFeature[] PHENOTYPE = {};

    /** The optional features the notification telemetry client asks of the service: none. */
    public static final ApiFeature[] TELEMETRY = {};

    private ApiFeatures() {
    }
}
