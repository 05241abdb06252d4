/*
 * Manages the Surface given to a PlayerEngine for a TextureView. The one-element surfaces array
 * serves as a cache shared with the SurfaceDisposer instances created here. Opcodes 0 and 2 build
 * a SurfaceDisposer over the same owner and array. Any other opcode refreshes the Surface from the
 * view's current SurfaceTexture.
 */
package app.core;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextureViewSurfaceFunction implements Function1 {

    public final byte opcode;
    public final PaintLayer owner;
    public final AccountTarget[] surfaces;

    public TextureViewSurfaceFunction(PaintLayer owner, AccountTarget[] surfaces, byte opcode) {
        this.opcode = opcode;
        this.owner = owner;
        this.surfaces = surfaces;
    }

    /**
     * Sets the same fields as the other constructor, with the first two parameters swapped.
     */
    public TextureViewSurfaceFunction(AccountTarget[] surfaces, PaintLayer owner, byte opcode) {
        this.opcode = opcode;
        this.surfaces = surfaces;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object input) {
        byte op = this.opcode;
        Unit unit = Unit.INSTANCE;
        PaintLayer owner = this.owner;
        AccountTarget[] surfaces = this.surfaces;
        switch (op) {
            case 0: {
                ((Item) input).getClass();
                return new SurfaceDisposer(owner, surfaces, (byte) 0);
            }

            case 2: {
                ((Item) input).getClass();
                return new SurfaceDisposer(owner, surfaces, (byte) 1);
            }

            case 1:
            default: {
                TextureView texture = (TextureView) input;
                texture.getClass();
                SurfaceTexture tex = texture.getSurfaceTexture();

                // Nothing happens until the view reports its texture as available and non-null.
                // Repeated calls with the same texture leave the cached Surface untouched.
                if (texture.isAvailable() && tex != null) {
                    AccountTarget current = surfaces[0];
                    SurfaceTexture currentTex = current != null ? (SurfaceTexture) current.first : null;

                    // Replace the cached surface only when the view's texture changed
                    if (currentTex != tex) {
                        if (current != null) {
                            Surface oldSurface = (Surface) current.second;
                            if (oldSurface != null) {
                                // The old Surface is released before the new one is created, so
                                // the previous wrapper does not stay alive holding the old
                                // texture.
                                oldSurface.release();
                            }
                        }

                        Surface surface = new Surface(tex);
                        // Slot 0 stores the texture as first and its Surface as second, so the
                        // next call can compare textures. The owner must be a PlayerEngine or the
                        // cast throws.
                        surfaces[0] = new AccountTarget(tex, surface);

                        ((PlayerEngine) owner).setOutputSurface(surface);
                    }
                }

                return unit;
            }
        }
    }
}
