package app.core;

// Stand-in for kotlin.ResultKt's helpers as the coroutine bodies call them (a failed resume result rethrows).
public final class ResultKt {
    /** The state a value source answers for while its value is still to come. */
    public static final StateKey PENDING = new StateKey("pending");

    private ResultKt() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** Throws IllegalStateException with the formatted message when the condition is false. */
    public static void D(boolean condition, String format, Object... args) {
        if (!condition) throw new IllegalStateException(String.format(format, args));
    }

    /** The raw form of a failed result, as a continuation is resumed with it. */
    public static Object createFailure(Throwable failure) {
        return kotlin.ResultKt.createFailure(failure);
    }

    /** throwOnFailure under the obfuscated name some coroutine bodies call. */
    public static void Q(Object result) {
        throwOnFailure(result);
    }

    /** The composable that LaunchAction restarts: it composes its content. */
    public static void render(Modifier2 modifier, ScrollHandler scrollHandler, StoreHolder store, ImageUtils imageUtils, ComposableLambdaImpl content, Composer composer, int changed) {
        content.invokeComposable(0, composer);
    }

    /** Box(modifier) { content } as TaggedDispatchFunction's kind 8 restarts it: a node over modifier holding content. */
    public static void wrapModifier(Modifier modifier, kotlin.jvm.functions.Function2 content, Composer composer, int changed) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startLayoutNode(Modifier2.orEmpty((Modifier2) modifier));
        content.invoke(c, 0);
        c.end(true);
    }

    /** The composable DispatchFunction kind 3 restarts (nothing makes that kind): it composes its content. */
    public static void wrapComposable(boolean flag, kotlin.jvm.functions.Function2 content, Composer composer, int changed) {
        content.invoke(composer, 0);
    }

    /** A loading page's list item (ActionFunction kind 1): the spinner. */
    public static final kotlin.jvm.functions.Function3 absentContent = (itemScope, composer, changed) -> {
        Loader.spinner(null, 320.0F, (Composer) composer, 48, 5);
        return kotlin.Unit.INSTANCE;
    };
    /** The room a failed page's message stands below (ActionFunction kind 1). */
    public static final kotlin.jvm.functions.Function3 messageHeader = (itemScope, composer, changed) -> {
        MathUtils.spacer(composer, Padding.height(ModifierCompanion.INSTANCE, 96.0f));
        return kotlin.Unit.INSTANCE;
    };
    /** A page's closing item: the lists' colophon (ComposableParts). */
    public static final kotlin.jvm.functions.Function3 colophon = ComposableParts.colophon;
}
