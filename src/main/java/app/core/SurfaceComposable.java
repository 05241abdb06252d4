/*
 * Function of a composer and an int that renders the surface with its captured arguments on every
 * call. The incoming int is unboxed but not used; the flags come from the stored value.
 */
package app.core;

import kotlin.Unit;

public final class SurfaceComposable implements Function22 {
    public final SurfaceState enabled;
    public final boolean checked;
    public final Modifier2 onValue;
    public final boolean duration;
    public final long style;
    public final float shape;
    public final SurfaceStyle flags;
    public final int $$default;
    
    public SurfaceComposable(final SurfaceState enabled, final boolean checked, final Modifier2 onValue, final boolean duration, final long style, final float shape, final SurfaceStyle flags, final int $$default) {
        this.enabled = enabled;
        this.checked = checked;
        this.onValue = onValue;
        this.duration = duration;
        this.style = style;
        this.shape = shape;
        this.flags = flags;
        this.$$default = $$default;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        // Bit 0 is set on the stored flags before they are updated, so 6 becomes 7 and 7 stays 7.
        ComposeUtils.render(this.enabled, this.checked, this.onValue, this.duration, this.style, this.shape, this.flags, composer, VoiceFilter.updateChangedFlags(this.$$default | 0x1));
        return Unit.INSTANCE;
    }
}
