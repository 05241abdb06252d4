package app.core;

import android.view.WindowInsets;

// Stand-in for androidx.core.view.WindowInsetsCompat.Impl20: insets backed by a platform WindowInsets, with the
// root view's visible insets and the system UI visibility that equality also compares.
public class BaseWindowInsets extends CompatInsetsImpl {
    public final WindowInsets platformInsets;
    public EdgeInsets rootViewVisibleInsets;
    public int systemUiVisibility;

    public BaseWindowInsets(WindowInsetsCompat host, WindowInsets platformInsets) {
        super(host);
        this.platformInsets = platformInsets;
    }

    public BaseWindowInsets(WindowInsetsCompat host, BaseWindowInsets other) {
        this(host, new WindowInsets(other.platformInsets));
    }

    @Override
    public EdgeInsets systemWindowInsets() {
        return EdgeInsets.of(platformInsets.getSystemWindowInsetLeft(), platformInsets.getSystemWindowInsetTop(),
                platformInsets.getSystemWindowInsetRight(), platformInsets.getSystemWindowInsetBottom());
    }
}
