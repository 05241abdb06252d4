package app.core;

import java.util.Arrays;
import java.util.List;

/** The flourishes the gaps are filled with (y grows downward), and the plain dash every sixth slot takes. */
public final class MotifTable {
    public static final Motif fallback = new Motif(new float[]{0.0f, 0.0f, 0.3f, 0.02f, 0.6f, 0.0f}, new float[]{0.25f}, new float[]{0.75f});
    public static final List pool = Arrays.asList(
            // wave
            new Motif(new float[]{0.0f, 0.0f, 0.25f, -0.2f, 0.5f, 0.0f, 0.75f, 0.2f, 1.0f, 0.0f}, new float[]{0.25f}, new float[]{0.75f}),
            // arch
            new Motif(new float[]{0.0f, 0.0f, 0.2f, -0.3f, 0.5f, -0.4f, 0.8f, -0.3f, 1.0f, 0.0f}, new float[]{0.2f}, new float[]{0.8f}),
            // loop
            new Motif(new float[]{0.0f, 0.0f, 0.35f, -0.3f, 0.5f, -0.1f, 0.35f, 0.05f, 0.6f, 0.05f, 0.9f, 0.0f}, new float[]{0.3f}, new float[]{0.7f}),
            // zigzag
            new Motif(new float[]{0.0f, 0.0f, 0.2f, -0.25f, 0.4f, 0.1f, 0.6f, -0.25f, 0.8f, 0.0f}, new float[]{0.2f, 0.6f}, new float[]{0.4f, 0.8f}));

    private MotifTable() {
    }
}
