package app.core;

import android.view.View;
import android.view.WindowInsets;

// Stand-in for androidx.core's ViewCompat.setOnApplyWindowInsetsListener under its raw name (b): the view's platform
// insets are handed to the listener as WindowInsetsCompat, and what it answers is applied.
public final class vf7 {
    private vf7() {
    }

    public static void b(View view, fs4 listener) {
        InsetsListenerCompat.setListener(view, (v, insets) -> {
            WindowInsets answered = listener.b(v, WindowInsetsCompat.toWindowInsetsCompat(insets, v)).toWindowInsets();
            return answered != null ? answered : insets;
        });
    }
}
