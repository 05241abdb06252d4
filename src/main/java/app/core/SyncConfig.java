package app.core;

/**
 * An image request (the coil3 stand-in's) under the name the recognition step hands the image loader and
 * a ProviderHolder2 supplies.
 */
public class SyncConfig extends coil3.request.ImageRequest {
    public SyncConfig(coil3.request.ImageRequest request) {
        super(request);
    }
}
