package app.core;

// Stand-in for the Play services request builder.
public final class ServiceRequests {
    private ServiceRequests() {
    }

    public static ServiceRequest build() {
        return new ServiceRequest();
    }
}
