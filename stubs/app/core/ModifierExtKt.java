package app.core;

// Stand-in for Compose's Modifier.blur(radiusX, radiusY) under the name VerseListComposable calls: a layer whose
// render effect is that blur (kept in the chain; the runner draws nothing).
public final class ModifierExtKt {
    private ModifierExtKt() {
    }

    public static Modifier2 blur(Modifier modifier, float radiusX, float radiusY) {
        return Modifier2.orEmpty((Modifier2) modifier).then(new Modifier2.Layout("blur", new float[] {radiusX, radiusY}));
    }
}
