/*
 * Shows drawables loaded from a DrawableSource in a view the subclass supplies, and keeps an
 * animated drawable running only while the lifecycle is started. The load callbacks (onStart with
 * a source, onSuccess and onError) all go through updateImage. The lifecycle callbacks flip
 * isStarted and then call updateAnimation. Subclasses provide getDrawable, setDrawable and
 * getView.
 */
package app.core;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;

public abstract class DrawableTarget implements LifecycleWatcher {

    /**
     * Holds the last lifecycle signal. It is false until onStart(LifecycleHost) runs, so a
     * drawable set before then stays stopped.
     */
    private boolean isStarted;

    public void onError(DrawableSource error) {
        updateImage(error);
    }

    @Override
    public void onStart(LifecycleHost placeholder) {
        isStarted = true;
        updateAnimation();
    }

    @Override
    public void onStop(LifecycleHost result) {
        isStarted = false;
        updateAnimation();
    }

    public void onSuccess(DrawableSource result) {
        updateImage(result);
    }

    public final void updateAnimation() {
        Drawable drawable = getDrawable();
        Animatable a = drawable instanceof Animatable ? (Animatable) drawable : null;
        if (a == null) {
            return;
        }
        if (isStarted) {
            a.start();
        } else {
            a.stop();
        }
    }

    public final void updateImage(DrawableSource result) {
        // A null source clears the drawable instead of decoding one.
        Drawable newDrawable = result != null ? BitmapDecoder.toDrawable(result, getView().getResources()) : null;
        Drawable oldDrawable = getDrawable();
        // The outgoing drawable is stopped before it is replaced, so its animation does not keep
        // running after it leaves the view. The updateAnimation call then applies the current
        // lifecycle state to the new drawable.
        Animatable animatable = oldDrawable instanceof Animatable ? (Animatable) oldDrawable : null;
        if (animatable != null) {
            animatable.stop();
        }
        setDrawable(newDrawable);
        updateAnimation();
    }

    public void onStart(DrawableSource placeholder) {
        updateImage(placeholder);
    }

    public abstract Drawable getDrawable();

    public abstract View getView();

    public abstract void setDrawable(Drawable drawable);
}
