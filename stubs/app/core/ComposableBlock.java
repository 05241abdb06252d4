package app.core;

// Stand-in for Compose's ComposableLambdaImpl (composableLambda / rememberComposableLambda): wraps a
// composable body in a restartable group with a fixed key and calls it with however many arguments
// its caller passes (the composer and changed flags always last).
public class ComposableBlock implements EffectFunction, ComposeFunction, ComposableLambda {
    public final int key;
    public final boolean tracked;
    public Object block;

    public ComposableBlock(int key, boolean tracked, Object block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    /** Replaces the body (a remembered lambda whose captures changed). */
    public void update(Object newBlock) {
        this.block = newBlock;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startRestartGroup(key);
        Object result = ((EffectFunction) block).invoke(c, changed);
        c.endRestartGroup();
        return result;
    }

    @Override
    public Object invoke(Object first, Object composer, Object changed) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startRestartGroup(key);
        Object result = ((ComposeFunction) block).invoke(first, c, changed);
        c.endRestartGroup();
        return result;
    }

    @Override
    public Object invoke(Object first, Object second, Object composer, Object changed) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startRestartGroup(key);
        Object result = ((ComposeFunction) block).invoke(first, second, c, changed);
        c.endRestartGroup();
        return result;
    }
}
