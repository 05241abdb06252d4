package app.core;

import app.aether.recognition.RecognizeOverlayActivity;

import kotlinx.coroutines.Job;

/**
 * The recognition overlay's close (OverlayContentBody's onClose), written after the left-out SwitchTask's kind 25,
 * the overlay's back action: while the history shows ([historyShown]) it only hides it; otherwise the running
 * listening job ([job]'s value) is cancelled and the overlay closes.
 */
public final class OverlayBackAction implements be2 {
    public final SettableValue historyShown;
    public final RecognizeOverlayActivity activity;
    public final SettableValue job;

    public OverlayBackAction(SettableValue historyShown, RecognizeOverlayActivity activity, SettableValue job) {
        this.historyShown = historyShown;
        this.activity = activity;
        this.job = job;
    }

    @Override
    public Object invoke() {
        if ((Boolean) historyShown.getValue()) {
            historyShown.setValue(Boolean.FALSE);
        } else {
            Job running = (Job) job.getValue();
            if (running != null) {
                running.cancel(null);
            }
            activity.finish();
        }
        return kotlin.Unit.INSTANCE;
    }
}
