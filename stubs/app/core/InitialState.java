package app.core;

// Stand-in for androidx.activity's shared default dark-mode detector (SystemBarStyle.auto's detectDarkMode): the EdgePaint kind 6 body as one instance.
public final class InitialState {
    public static final EdgePaint INSTANCE = new EdgePaint((byte) 6);

    private InitialState() {
    }
}
