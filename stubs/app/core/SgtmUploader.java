package app.core;

// Stand-in for the measurement SDK's server-side tagging (sGTM) uploader: a component whose client upload a
// DelayedTask of kind 2 starts through the core's service client.
public final class SgtmUploader extends ComponentBase {
    public SgtmUploader(MeasurementCore core, MeasurementLog log) {
        super(core, log);
    }
}
