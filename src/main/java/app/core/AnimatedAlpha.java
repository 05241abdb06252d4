package app.core;

/** SettingsUi.ToggleRow's on progress as its press indication reads it (StateLambda kind 5: the animated value). */
public final class AnimatedAlpha extends StateLambda {
    public AnimatedAlpha(ObservedState progress, byte kind) {
        super(progress, kind);
    }
}
