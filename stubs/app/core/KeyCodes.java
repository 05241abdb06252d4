package app.core;

import android.view.KeyEvent;

// Stand-in for Compose's Key values on Android under the name the text field's key handler reads them by: a key is
// its Android key code in the high 32 bits (as CollectionUtils.keyOf packs an event's code).
public final class KeyCodes {
    public static final long arrowUp = CollectionUtils.keyOf(KeyEvent.KEYCODE_DPAD_UP);
    public static final long arrowDown = CollectionUtils.keyOf(KeyEvent.KEYCODE_DPAD_DOWN);
    public static final long arrowLeft = CollectionUtils.keyOf(KeyEvent.KEYCODE_DPAD_LEFT);
    public static final long arrowRight = CollectionUtils.keyOf(KeyEvent.KEYCODE_DPAD_RIGHT);
    public static final long center = CollectionUtils.keyOf(KeyEvent.KEYCODE_DPAD_CENTER);
    public static final long numPadUp = CollectionUtils.keyOf(KeyEvent.KEYCODE_NUMPAD_8);
    public static final long numPadDown = CollectionUtils.keyOf(KeyEvent.KEYCODE_NUMPAD_2);
    public static final long numPadLeft = CollectionUtils.keyOf(KeyEvent.KEYCODE_NUMPAD_4);
    public static final long numPadRight = CollectionUtils.keyOf(KeyEvent.KEYCODE_NUMPAD_6);
    public static final long numPadHome = CollectionUtils.keyOf(KeyEvent.KEYCODE_NUMPAD_7);
    public static final long numPadEnd = CollectionUtils.keyOf(KeyEvent.KEYCODE_NUMPAD_1);
    public static final long numPadPageUp = CollectionUtils.keyOf(KeyEvent.KEYCODE_NUMPAD_9);
    public static final long numPadPageDown = CollectionUtils.keyOf(KeyEvent.KEYCODE_NUMPAD_3);
    public static final long numPadInsert = CollectionUtils.keyOf(KeyEvent.KEYCODE_NUMPAD_0);
    public static final long numPadEnter = CollectionUtils.keyOf(KeyEvent.KEYCODE_NUMPAD_ENTER);
    public static final long home = CollectionUtils.keyOf(KeyEvent.KEYCODE_MOVE_HOME);
    public static final long end = CollectionUtils.keyOf(KeyEvent.KEYCODE_MOVE_END);
    public static final long pageUp = CollectionUtils.keyOf(KeyEvent.KEYCODE_PAGE_UP);
    public static final long pageDown = CollectionUtils.keyOf(KeyEvent.KEYCODE_PAGE_DOWN);
    public static final long insert = CollectionUtils.keyOf(KeyEvent.KEYCODE_INSERT);
    public static final long delete = CollectionUtils.keyOf(KeyEvent.KEYCODE_FORWARD_DEL);
    public static final long backspace = CollectionUtils.keyOf(KeyEvent.KEYCODE_DEL);
    public static final long enter = CollectionUtils.keyOf(KeyEvent.KEYCODE_ENTER);
    public static final long tab = CollectionUtils.keyOf(KeyEvent.KEYCODE_TAB);
    public static final long backslash = CollectionUtils.keyOf(KeyEvent.KEYCODE_BACKSLASH);
    public static final long copyKey = CollectionUtils.keyOf(KeyEvent.KEYCODE_COPY);
    public static final long cutKey = CollectionUtils.keyOf(KeyEvent.KEYCODE_CUT);
    public static final long pasteKey = CollectionUtils.keyOf(KeyEvent.KEYCODE_PASTE);
    public static final long letterA = CollectionUtils.keyOf(KeyEvent.KEYCODE_A);
    public static final long letterC = CollectionUtils.keyOf(KeyEvent.KEYCODE_C);
    public static final long letterH = CollectionUtils.keyOf(KeyEvent.KEYCODE_H);
    public static final long letterV = CollectionUtils.keyOf(KeyEvent.KEYCODE_V);
    public static final long letterX = CollectionUtils.keyOf(KeyEvent.KEYCODE_X);
    public static final long letterY = CollectionUtils.keyOf(KeyEvent.KEYCODE_Y);
    public static final long letterZ = CollectionUtils.keyOf(KeyEvent.KEYCODE_Z);

    private KeyCodes() {
    }

    /** Key equality (Compose compares the packed values). */
    public static boolean matches(long key, long other) {
        return key == other;
    }
}
