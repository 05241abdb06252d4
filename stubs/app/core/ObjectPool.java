// Stand-in for media3's DataSourceBitmapLoader.Builder under the name UriDataLoader takes: the context (c) and the largest side a decoded bitmap may have (b, -1 for any).
package app.core;

import android.content.Context;

public final class ObjectPool {
    public final int b;
    public final Object c;

    public ObjectPool(Context context, int maximumOutputDimension) {
        this.c = context;
        this.b = maximumOutputDimension;
    }
}
