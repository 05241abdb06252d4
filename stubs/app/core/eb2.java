package app.core;

import android.content.res.FontScaleConverter;

// Stand-in for androidx.compose.ui.unit.fontscaling.FontScaleConverter: non-linear font scaling between sp and
// dp, backed by the platform's android.content.res.FontScaleConverter.
public final class eb2 {
    private final FontScaleConverter converter;

    eb2(FontScaleConverter converter) {
        this.converter = converter;
    }

    /** dp to sp. */
    public float a(float dp) {
        return converter.convertDpToSp(dp);
    }

    /** sp to dp. */
    public float b(float sp) {
        return converter.convertSpToDp(sp);
    }
}
