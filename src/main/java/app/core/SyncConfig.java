package app.core;

/**
 * An image request (the coil3 stand-in's) under the name the recognition step hands the image loader and
 * a ProviderHolder2 supplies.
 */
public class SyncConfig extends coil3.request.ImageRequest {
    /** coil's image factories as the error result picks its image: the request's fallback and error images, then its
     * defaults' (fallbacks); this app's requests name none. */
    public UnaryFunction primary = request -> null;
    public UnaryFunction secondary = request -> null;
    public FallbackSources fallbacks = new FallbackSources(request -> null, request -> null);

    public SyncConfig(coil3.request.ImageRequest request) {
        super(request);
    }
}
