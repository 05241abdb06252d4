package app.core;

// Stand-in for androidx.compose.ui.platform.LocalInspectionMode under the name EffectPainter uses: true only in
// a design-time preview, so false here.
public final class ConstantsSkipped {
    public static final CompositionLocalKey LOCAL_ENABLED = new CompositionLocalKey(() -> Boolean.FALSE);

    private ConstantsSkipped() {
    }
}
