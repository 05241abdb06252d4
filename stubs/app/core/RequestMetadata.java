package app.core;

// Stand-in for the app metadata a measurement service call carries (MeasurementServiceClient.buildMetadata): whether
// it was built for an upload.
public final class RequestMetadata {
    public final boolean forUpload;

    public RequestMetadata(boolean forUpload) {
        this.forUpload = forUpload;
    }
}
