/*
 * Converts a Curve into a compact StoredCurve. The start value is rounded with Rounder.roundValue,
 * the end value is copied as is, and each float coefficient becomes an Integer percentage from 0
 * to 100. decodeAnalysis uses it for every intro and outro curve.
 */
package app.aether.automix;

import app.core.AnalysisFileCache;
import app.core.CollectionUtils;
import app.core.Curve;
import app.core.MathUtils;
import app.core.Rounder;
import app.core.Serializer;
import app.core.StoredCurve;
import app.core.StoredCurveSerializer;

import java.util.ArrayList;

public final class AnalysisStore$StoredCurve$Companion {
    
    public static StoredCurve decodeCurve(final Curve curve) {
        curve.getClass();
        final Rounder companion = AnalysisFileCache.getCompanion();
        final double startValue = curve.startValue;
        companion.getClass();
        final double roundValue = Rounder.roundValue(startValue);
        // endValue is not rounded, so it keeps full precision while startValue does not.
        final double endValue = curve.endValue;
        final float[] coefficients = curve.coefficients;
        final ArrayList<Integer> list = new ArrayList<Integer>(coefficients.length);
        // Clamp each value to [0, 1] and store it as a whole percentage
        for (final float coefficient : coefficients) {
            // For example, 0.25 gives 25, 1.3 is clamped to 1 and gives 100, and -0.2 is clamped
            // to 0 and gives 0.
            list.add(Integer.valueOf(CollectionUtils.roundToInt(MathUtils.coerceIn(coefficient, 0.0F, 1.0F) * 100.0F)));
        }
        return new StoredCurve(roundValue, endValue, list);
    }
    
    public final Serializer serializer() {
        return StoredCurveSerializer.INSTANCE;
    }
}
