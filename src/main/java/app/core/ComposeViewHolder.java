/*
 * Ties a node's insets to a holder shared per view. onStart gets or creates the view's holder,
 * attaches the view, lets contentFunction compute insets from the holder and keeps the holder in
 * currentHolder. onStop releases that holder, and the release that brings its accessor count to
 * zero clears the view's animation callback, insets listener and attach listener.
 */
package app.core;

import android.view.View;

import java.util.WeakHashMap;

public final class ComposeViewHolder extends InsetsConsumerNode {
    public InsetsHolder currentHolder;
    public ComposeFunction contentFunction;

    public ComposeViewHolder(InsetsValue insets) {
        super(insets);
    }

    @Override
    public final void onStart() {
        View view = AssertUtils.requireView(this);
        WeakHashMap viewHolders = InsetsHolder.viewHolders;
        InsetsHolder holder = AppUtils.getOrCreateForView(view);
        holder.attach(view);
        InsetsValue newInsets = (InsetsValue) contentFunction.invoke(holder);
        // Insets are replaced and invalidated only when the computed value differs, null-safely,
        // from the current one.
        if (!Equality.equalsNullSafe(newInsets, insets)) {
            this.insets = newInsets;
            this.invalidateInsets();
        }
        this.currentHolder = holder;
        super.onStart();
    }

    @Override
    public final void onStop() {
        View view = AssertUtils.requireView(this);
        InsetsHolder holder = this.currentHolder;
        // the last user of the holder detaches its view callbacks
        if (holder != null && --holder.accessors == 0) {
            int compatFlags = InsetsCompat.flags;
            AnimationCallbackCompat.setCallback(view, null);
            InsetsListenerCompat.setListener(view, null);
            view.removeOnAttachStateChangeListener(holder.attachListener);
        }
        super.onStop();
    }
}
