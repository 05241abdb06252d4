package app.core;

import android.view.View;

// Stand-in for androidx.core's ViewCompat.setOnApplyWindowInsetsListener over the platform call.
public final class InsetsListenerCompat {
    private InsetsListenerCompat() {
    }

    public static void setListener(View view, View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }
}
