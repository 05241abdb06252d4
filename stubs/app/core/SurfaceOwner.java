package app.core;

import android.view.SurfaceHolder;

import java.util.function.Supplier;

// Stand-in for the media3 session side that SurfaceCallback sets a controller's video surface on: where its connection
// manager comes from, and the holder of the surface it was last given.
public final class SurfaceOwner {
    public final Supplier connectionSupplier;
    public SurfaceHolder surfaceHolder;

    public SurfaceOwner(Supplier connectionSupplier) {
        this.connectionSupplier = connectionSupplier;
    }
}
