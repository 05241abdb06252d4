package app.core;

import java.util.Comparator;

/**
 * Orders glyph indices of an atlas by ink, lightest first, so that a tone's index in the sorted ramp grows with
 * its brightness. EffectPainter builds one (kind 0) to search the candidates and one (kind 1) to order the
 * picked glyphs; both sort by ink, equal ink by index.
 */
public final class InkComparator implements Comparator<Object> {
    public final ShapeParams params;
    public final byte kind;

    public InkComparator(ShapeParams params, byte kind) {
        this.params = params;
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        int first = ((Number) a).intValue();
        int second = ((Number) b).intValue();
        int byInk = Float.compare(params.inkLevels[first], params.inkLevels[second]);
        return byInk != 0 ? byInk : Integer.compare(first, second);
    }
}
