package app.core;

import android.content.Context;
import android.view.View;

// Stand-in for Compose's AndroidView: the view is made once by the factory with the composition's context,
// released through onRelease when its group leaves the composition, and updated on every composition. It
// is a leaf node carrying the view; the runtime does not attach it to a window.
public final class AndroidViews {
    private AndroidViews() {
    }

    static final class Holder implements ComposerImpl.RememberObserver {
        final View view;
        ComposeFunction onRelease;

        Holder(View view) {
            this.view = view;
        }

        @Override
        public void onRemembered() {
        }

        @Override
        public void onForgotten() {
            if (onRelease != null) {
                onRelease.invoke(view);
            }
        }
    }

    /** AndroidView(factory, modifier, update): made by factory, updated on every composition. */
    public static void androidView(ComposeFunction factory, Modifier2 modifier, ComposeFunction update, Object composer, int changed,
                                   int defaults) {
        androidView(factory, modifier, null, update, composer, changed, defaults);
    }

    /** androidView(factory, modifier, onRelease, update, composer, changed, defaults): null onRelease/update do nothing. */
    public static void androidView(ComposeFunction factory, Modifier2 modifier, ComposeFunction onRelease, ComposeFunction update,
                                   Object composer, int changed, int defaults) {
        ComposerImpl c = (ComposerImpl) composer;
        Object remembered = c.rememberedValue();
        if (remembered == EmptyValues.a) {
            remembered = new Holder((View) factory.invoke((Context) c.consume(AndroidLocals.localContext)));
            c.updateRememberedValue(remembered);
        }
        Holder holder = (Holder) remembered;
        holder.onRelease = onRelease;
        if (update != null) {
            update.invoke(holder.view);
        }
        MathUtils.spacer(c, Modifier2.orEmpty(modifier).then(new Modifier2.Layout("androidView", holder.view)));
    }
}
