package app.core;

import android.graphics.Rect;
import android.view.View;

// Stand-in for Compose's focus interop with Android views: a FocusDirection as a View focus direction, and a view's
// focus request in that direction from a rect.
public final class FocusInterop {
    private FocusInterop() {
    }

    /** Compose's FocusDirection (1 next, 2 previous, 3 to 6 left, right, up, down) as View's; null for enter and exit. */
    public static Integer toFocusDirection(int direction) {
        switch (direction) {
            case 1: return View.FOCUS_FORWARD;
            case 2: return View.FOCUS_BACKWARD;
            case 3: return View.FOCUS_LEFT;
            case 4: return View.FOCUS_RIGHT;
            case 5: return View.FOCUS_UP;
            case 6: return View.FOCUS_DOWN;
            default: return null;
        }
    }

    /** Asks view to take focus: with no direction plainly, else coming from rect (in the view's coordinates) in that direction. */
    public static boolean requestFocus(View view, Integer direction, Rect rect) {
        return direction == null ? view.requestFocus() : view.requestFocus(direction, rect);
    }
}
