package app.core;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

// Stand-in for Compose and Kotlin helpers under the name the player files call: AnimatedContent (Equality.g: the
// content composed for the target state; the transition is not run), rememberSaveable and Intrinsics'
// areEqual.
public final class Animation2 {
    private Animation2() {
    }

    public static void animatedText(Object targetState, Modifier2 modifier, Function1 transitionSpec, Object contentAlignment, String label,
                                    Function1 contentKey, ComposableLambdaImpl content, Composer composer, int changed) {
        Equality.g(targetState, modifier, null, contentAlignment, label, null, (ComposeFunction) content, composer, changed);
    }

    public static Object rememberSaveable(Object[] inputs, Callback init, Composer composer) {
        return Equality.rememberSaveable(inputs, init, composer);
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
