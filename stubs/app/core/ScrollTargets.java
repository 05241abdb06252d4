package app.core;

// Stand-in for remember { BringIntoViewRequester() }.
public final class ScrollTargets {
    private ScrollTargets() {
    }

    public static ScrollTarget remember(Object composer) {
        ComposerImpl c = (ComposerImpl) composer;
        Object remembered = c.rememberedValue();
        if (remembered == EmptyValues.EMPTY) {
            remembered = new ScrollTarget();
            c.updateRememberedValue(remembered);
        }
        return (ScrollTarget) remembered;
    }
}
