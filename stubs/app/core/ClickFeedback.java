package app.core;

// Stand-in for the interaction source a settings row's press indication reads (MutableInteractionSource).
public final class ClickFeedback {
    public static final PressSource Key = new PressSource();

    private ClickFeedback() {
    }
}
