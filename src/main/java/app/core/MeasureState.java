package app.core;

import java.util.ArrayList;

/**
 * AutomixPanel's measure scope, handed to its layout block: the density, font scale, packed size and layout
 * direction the block last ran at (the panel compares them before it runs the block again), and what the block
 * sets: measuredValue, the value the panel's size animator takes, and outline, the shape its layer is given;
 * recorder.items holds what the block records for the panel's effects.
 */
public final class MeasureState {
    public final AutomixPanel panel;
    public float density = 1.0F;
    public float fontScale = 1.0F;
    public long size = 9205357640488583168L;
    public DrawState layoutDirection = DrawState.Ltr;
    public float measuredValue;
    public ShapeOutline outline;
    public final Recorder recorder = new Recorder();

    public MeasureState(AutomixPanel panel) {
        this.panel = panel;
    }

    /** The effects a layout block records. */
    public static final class Recorder {
        public final ArrayList<Object> items = new ArrayList<>();
    }
}
