package app.core;

/**
 * A playback speed option of the speed sheet: a press makes it the user's speed (the one mixes scale their
 * tempo from), sets the app's player to it and closes the sheet (session is the screen's navigator).
 */
public final class SpeedOptionLambda implements ClickAction {
    public final AppContainer app;
    public final float speed;
    public final ChartController session;
    public final String label;
    public final ClickAction onDismiss;

    public SpeedOptionLambda(AppContainer app, float speed, ChartController session, String label, ClickAction onDismiss) {
        this.app = app;
        this.speed = speed;
        this.session = session;
        this.label = label;
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke() {
        AutomixState.playbackSpeed.setValue(this.speed);
        this.app.playerController.setPlaybackSpeed(this.speed);
        return this.onDismiss.invoke();
    }
}
