package app.core;

// Stand-in for Compose's SoftwareKeyboardController under the name HomeScreenKt reads it by (a KeyboardControl). The
// host provides none (ControllerLocals), so a submitted search has no keyboard to hide.
public interface Nav2 extends KeyboardControl, DataSourceHandle {
    /** hide(): the keyboard is put away when there is one. */
    static void dismiss(Nav2 keyboard) {
    }
}
