package app.core;

// Stand-in for Material3's Slider(value, onValueChange, modifier) under the name UiBlock calls: a leaf that keeps
// the value (0..1) and the handler a drag hands the new value to; no track is drawn.
public final class SliderView {
    private SliderView() {
    }

    public static void slider(float value, kotlin.jvm.functions.Function1 onValueChange, Modifier2 modifier, Object composer, int changed) {
        Text.emit((ComposerImpl) composer, Modifier2.orEmpty(modifier).then(new Modifier2.Layout("slider", value, onValueChange)));
    }
}
