package app.core;

import android.view.View;
import android.view.WindowInsetsAnimation;

// Stand-in for androidx.core's ViewCompat.setWindowInsetsAnimationCallback over the platform call.
public final class AnimationCallbackCompat {
    private AnimationCallbackCompat() {
    }

    public static void setCallback(View view, WindowInsetsAnimation.Callback callback) {
        view.setWindowInsetsAnimationCallback(callback);
    }
}
