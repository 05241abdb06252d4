package app.core;

import java.util.ArrayList;

/** One word's placed glyphs, and the number of the line it stands on (words of one line join up). */
public final class GlyphRun {
    public final ArrayList placements;
    public final int runId;

    public GlyphRun(ArrayList placements, int runId) {
        this.placements = placements;
        this.runId = runId;
    }
}
