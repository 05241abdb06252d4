package app.core;

import android.app.Activity;
import android.graphics.Rect;

/** Works out the bounds of an activity's window on the display. */
public interface WindowBoundsCalculator {
    Rect computeBounds(Activity activity);

    /** The name the window metrics calculator (PreferencesCodec) calls it by. */
    default Rect computeCurrentBounds(Activity activity) {
        return computeBounds(activity);
    }
}
