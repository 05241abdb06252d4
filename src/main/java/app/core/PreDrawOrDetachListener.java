package app.core;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Listener that is invoked when the view is pre-drawn, or if the view is detached before it is
 * drawn.
 *
 * <p>Once this listener is invoked, it removes itself as the entry points that might call it have
 * been lost.
 */
public final class PreDrawOrDetachListener implements ViewTreeObserver.OnPreDrawListener,
        View.OnAttachStateChangeListener {
    public final View view;
    public final Runnable onDrawCallback;
    public ViewTreeObserver observer;

    public PreDrawOrDetachListener(View view, Runnable onDrawCallback) {
        this.view = view;
        this.observer = view.getViewTreeObserver();
        this.onDrawCallback = onDrawCallback;
    }

    @Override
    public boolean onPreDraw() {
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(this);
        } else {
            view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        view.removeOnAttachStateChangeListener(this);

        onDrawCallback.run();
        return true;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        this.observer = v.getViewTreeObserver();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(this);
        } else {
            view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        view.removeOnAttachStateChangeListener(this);
    }
}
