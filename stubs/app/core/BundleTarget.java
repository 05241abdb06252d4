package app.core;

// Stand-in for media3's controller task as the session's messages reach a controller (MediaSessionCommandStub hands
// it the session's extras): applied to the controller's implementation.
public interface BundleTarget {
    void applyBundle(SessionControllerImpl controllerImpl);
}
