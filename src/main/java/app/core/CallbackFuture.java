package app.core;

import com.google.common.util.concurrent.ListenableFuture;

/** A future that runs listeners when it completes: guava's ListenableFuture under the name these files use. */
public interface CallbackFuture<V> extends ListenableFuture<V> {
}
