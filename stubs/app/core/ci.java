package app.core;

import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.List;

// Stand-in under a raw name for the insets animation callback kind 1 the dialog layout (DialogWindowLayout.java) sets on itself: it
// lets the animation go on to its children; no file shows what it does with the insets, so it hands them on as they are.
public final class ci extends WindowInsetsAnimation.Callback {
    public final Object target;
    public final byte kind;

    public ci(Object target, byte kind) {
        super(DISPATCH_MODE_CONTINUE_ON_SUBTREE);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public WindowInsets onProgress(WindowInsets insets, List<WindowInsetsAnimation> runningAnimations) {
        return insets;
    }
}
