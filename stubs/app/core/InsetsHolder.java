package app.core;

import android.view.View;
import java.util.WeakHashMap;

// Stand-in for Compose's WindowInsetsHolder: one per view, shared by the compositions in it. The runtime
// lays out without system bars, so its insets are the named keys InsetsPadding pads by, and it only
// counts the compositions using it.
public final class InsetsHolder {
    public static final WeakHashMap viewMap = new WeakHashMap();
    /** The same map under the name the insets nodes read. */
    public static final WeakHashMap viewHolders = viewMap;

    public final View view;
    public final Object statusBars = InsetsPadding.statusBars;
    public final Object navigationBars = InsetsPadding.navigationBars;
    /** The system bars (status and navigation): no room is taken here, so they pad by nothing. */
    public final Object systemBars = new PaddingValues(0.0F, 0.0F, 0.0F, 0.0F);
    /** The insets a page pads its content by (the system bars). */
    public final Object insets = systemBars;
    public int accessors;

    /** The system bars' insets together; the runtime lays out without system bars, so they pad nothing. */
    public final Bars bars = new Bars();

    /** Re-applies the insets when the view is attached again; removed by the last user's stop. */
    public final View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            v.requestApplyInsets();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
        }
    };

    public InsetsHolder(View view) {
        this.view = view;
    }

    /** One more user of this holder; the first one hooks the view's attach callbacks. */
    public void attach(View view) {
        if (accessors == 0) {
            view.addOnAttachStateChangeListener(attachListener);
            if (view.isAttachedToWindow()) {
                view.requestApplyInsets();
            }
        }
        accessors++;
    }

    /** WindowInsets.current for the composition's view. */
    public static InsetsHolder current(Composer composer) {
        return AppUtils.observeView(composer);
    }

    public static final class Bars {
        public PaddingValues paddingValues() {
            return new PaddingValues(0.0F, 0.0F, 0.0F, 0.0F);
        }
    }

    /** The status bar's insets in px: none, as the runtime lays out without system bars. */
    public android.graphics.Insets statusBarInsets() {
        return android.graphics.Insets.NONE;
    }

    /** The holders by view, under the name HomeScreenKt2 reads. */
    public static final WeakHashMap cache = viewMap;
}
