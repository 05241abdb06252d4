package app.core;

import android.view.DisplayCutout;

// Stand-in for androidx.core.view.DisplayCutoutCompat: the platform display cutout the insets report.
public final class DisplayCutoutCompat {
    public final DisplayCutout cutout;

    public DisplayCutoutCompat(DisplayCutout cutout) {
        this.cutout = cutout;
    }
}
