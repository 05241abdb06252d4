package app.core;

// Stand-in for a DRM callback's response under its raw name: the loaded response (z04 kind 0).
public final class a14 {
    public final z04 response;

    public a14(z04 response) {
        this.response = response;
    }
}
