package app.core;

import android.view.View;

// Stand-in for androidx.core's view-bound insets helper that the window insets controllers are built on.
public final class WindowInsetsHelper {
    public final View view;

    public WindowInsetsHelper(View view) {
        this.view = view;
    }
}
