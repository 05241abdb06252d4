package app.core;

// Stand-in for coil's AsyncImagePainter state as the player files hold it: the image address asked for at a
// size. No image is fetched or decoded here; pixels are not drawn.
public final class ImageState {
    public final String url;
    public final int size;
    /** What the request's loads report: the last result (null until one arrives; nothing loads here). */
    public final Config config = new Config();

    public static final class Config {
        public final ParcelableState stateHolder = StateFactory.mutableStateOf(null);
    }

    public ImageState(String url, int size) {
        this.url = url;
        this.size = size;
    }
}
