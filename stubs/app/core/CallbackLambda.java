package app.core;

import android.view.View;
import kotlin.jvm.functions.Function1;

// Stand-in for Compose's WindowInsetsHolder effect (kind 16): while a composition uses the view's insets
// holder it is counted; the disposer uncounts it.
public final class CallbackLambda implements Function1 {
    public final InsetsHolder holder;
    public final View view;
    public final byte kind;

    public CallbackLambda(InsetsHolder holder, View view, byte kind) {
        this.holder = holder;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        if (this.kind != 16) {
            throw new IllegalStateException("no effect of kind " + this.kind);
        }
        InsetsHolder holder = this.holder;
        holder.accessors++;
        return (Effects.Disposer) () -> holder.accessors--;
    }
}
