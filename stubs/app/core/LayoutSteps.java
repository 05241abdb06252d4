package app.core;

// Stand-in for the Compose compiler's inlined end of a Row followed by Spacer(Modifier.height(height)), under the name UiBlock calls.
public final class LayoutSteps {
    private LayoutSteps() {
    }

    public static void closeRowWithSpacer(Object composer, boolean isNode, Modifier2 modifier, float height, Object spacerComposer) {
        ((ComposerImpl) composer).endReplaceGroup(isNode);
        MathUtils.spacer(spacerComposer, Padding.height(modifier, height));
    }
}
