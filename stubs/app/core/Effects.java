package app.core;

import kotlin.jvm.functions.Function1;

// Stand-in for Compose's DisposableEffect(key, effect): the effect runs when the composition remembers it
// and the disposer it returns runs when it is forgotten or the key changes.
public final class Effects {
    private Effects() {
    }

    /** The effect's result: run on dispose. */
    public interface Disposer {
        void dispose();
    }

    static class Entry implements ComposerImpl.RememberObserver, ComposeScope {
        final Function1 effect;
        Disposer disposer;

        Entry(Function1 effect) {
            this.effect = effect;
        }

        @Override
        public void onRemembered() {
            this.disposer = (Disposer) this.effect.invoke(this);
        }

        @Override
        public void onForgotten() {
            if (this.disposer != null) {
                this.disposer.dispose();
            }
            this.disposer = null;
        }
    }

    /** Box(modifier) with no content, under the name the morph layout (ContentLayoutFunction) calls. */
    public static void box(Modifier2 modifier, Object composer, int changed) {
        BoxLayouts.box(modifier, composer, changed);
    }

    /** The Box measure policy for alignment, under the name ContentLayoutFunction calls. */
    public static MeasurePolicy boxMeasurePolicy(Transform alignment, boolean propagateMinConstraints) {
        return BoxLayouts.boxMeasurePolicy(alignment, propagateMinConstraints);
    }

    public static void disposableEffect(Object key, Function1 effect, Object composer) {
        ComposerImpl c = (ComposerImpl) composer;
        boolean changed = c.changed(key);
        Object remembered = c.rememberedValue();
        if (changed || remembered == EmptyValues.EMPTY) {
            c.updateRememberedValue(new Entry(effect));
        }
    }
}
