package app.core;

import android.os.Build;
import android.view.View;
import android.view.WindowInsetsAnimation;

// Stand-in for androidx.core's ViewCompat.setWindowInsetsAnimationCallback under its raw name (a), over the platform
// call from API 30 (earlier levels run no insets animations here).
public final class mj7 {
    private mj7() {
    }

    public static void a(View view, WindowInsetsAnimation.Callback callback) {
        if (Build.VERSION.SDK_INT >= 30) {
            view.setWindowInsetsAnimationCallback(callback);
        }
    }
}
