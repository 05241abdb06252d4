package app.core;

// Stand-in for `if (condition) LaunchedEffect(Unit) { block }` as one call: the effect runs while the
// condition holds and is cancelled when it stops holding.
public final class ConditionalEffects {
    private ConditionalEffects() {
    }

    public static void launchIf(boolean condition, Object block, Object composer, int changed) {
        ComposerImpl c = (ComposerImpl) composer;
        if (condition) {
            c.startReplaceGroup(1);
            c.launchedEffect(block, UnitValue.INSTANCE);
            c.end(false);
        } else {
            c.startReplaceGroup(2);
            c.end(false);
        }
    }
}
