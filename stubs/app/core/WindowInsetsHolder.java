package app.core;

import android.view.View;

// Stand-in for Compose's WindowInsetsHolder.current(): the insets holder of the composition's view (InsetsHolder), one per view.
public final class WindowInsetsHolder {
    private WindowInsetsHolder() {
    }

    @SuppressWarnings("unchecked")
    public static InsetsHolder current(Composer composer) {
        View view = (View) ((ComposerImpl) composer).consume(AndroidLocals.localView);
        synchronized (InsetsHolder.viewMap) {
            Object holder = InsetsHolder.viewMap.get(view);
            if (holder == null) {
                holder = new InsetsHolder(view);
                InsetsHolder.viewMap.put(view, holder);
            }
            return (InsetsHolder) holder;
        }
    }
}
