package app.core;

// Stand-in for the HTTP data source MapCacheProvider makes, under its raw name: the call factory it requests through and the default headers it sends.
public final class vr4 implements l61 {
    public final xt callFactory;
    public final qx2 requestProperties;

    public vr4(xt callFactory, qx2 requestProperties) {
        this.callFactory = callFactory;
        this.requestProperties = requestProperties;
    }
}
