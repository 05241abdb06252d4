package app.core;

import java.util.List;

/** A mesh wave as SuspendLambda3 kind 14 draws it: its layers, one android.graphics.Mesh each, drawn in order. */
public final class MediaController2 {
    public final List layers;

    public MediaController2(List layers) {
        this.layers = layers;
    }
}
