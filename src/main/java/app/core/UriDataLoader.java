/*
 * Loader that takes either a Uri or a byte array and hands the work to a dispatcher, returning the
 * dispatcher's CallbackFuture. The cache is built from the Context in params.c. The dispatcher
 * comes from the static provider lazyFactory, shared by every instance.
 */
package app.core;

import android.content.Context;
import android.net.Uri;

public final class UriDataLoader implements j60 {
    public static final Provider2 lazyFactory = LayoutHelper.toSerializableWrapper(new hu((byte) 1));
    public final qx2 cache;
    public final tc4 dispatcher;
    public final int bufferSize;

    public UriDataLoader(ObjectPool params) {
        this.cache = new qx2((Context) params.c, (byte) 12);
        tc4 sharedDispatcher = (tc4) lazyFactory.get();
        sharedDispatcher.getClass();
        this.dispatcher = sharedDispatcher;
        this.bufferSize = params.b;
    }

    @Override
    public final CallbackFuture loadUri(Uri uri) {
        return this.dispatcher.h(new pu0(this, uri, (byte) 2));
    }

    @Override
    public final CallbackFuture loadBytes(byte[] bytes) {
        // The two loads differ only in the payload and the byte tag passed to pu0.
        return this.dispatcher.h(new pu0(this, bytes, (byte) 1));
    }
}
