package app.core;

// Stand-in for a button's colour set (ButtonDefaults.defaultColors): the UI stand-in draws no press, so it holds none.
public final class ButtonColors implements ky0 {
    public static final ButtonColors DEFAULT = new ButtonColors();

    private ButtonColors() {
    }
}
