package app.core;

/**
 * ReelCounterUi.arcColumns's reader of one card's label angle (kind 0): the card's current angle in degrees, read
 * through the grid's frame tick so a drawing or layer that reads it follows each frame of the rotation effect.
 */
public final class RotationClick implements ClickAction {
    public final UpdatePlaybackState tick;
    public final float[] angles;
    public final int index;
    public final byte kind;

    public RotationClick(UpdatePlaybackState tick, float[] angles, int index, byte kind) {
        this.tick = tick;
        this.angles = angles;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        tick.getLong();
        return index < angles.length ? angles[index] : 0.0F;
    }
}
