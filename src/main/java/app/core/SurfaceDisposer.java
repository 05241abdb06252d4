package app.core;

import android.view.Surface;

/**
 * Runs when the texture view's effect ends: releases the surface kept in surfaces[0] and empties the
 * slot; the player stops drawing on it first. Codes 0 and 1 are the two effects that make it.
 */
public final class SurfaceDisposer implements Effects.Disposer {
    public final PaintLayer owner;
    public final AccountTarget[] surfaces;
    public final byte code;

    public SurfaceDisposer(PaintLayer owner, AccountTarget[] surfaces, byte code) {
        this.owner = owner;
        this.surfaces = surfaces;
        this.code = code;
    }

    @Override
    public void dispose() {
        AccountTarget current = surfaces[0];
        if (current == null) {
            return;
        }
        if (owner instanceof PlayerEngine) {
            ((PlayerEngine) owner).setOutputSurface(null);
        }
        if (current.second != null) {
            ((Surface) current.second).release();
        }
        surfaces[0] = null;
    }
}
