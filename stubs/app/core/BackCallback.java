package app.core;

// Stand-in for androidx.activity.OnBackPressedCallback as BackHandler keeps it: registered on the activity while
// its composition holds it; enabled and onBack follow the latest composition.
public final class BackCallback implements ComposerImpl.RememberObserver {
    private final BaseActivity activity;
    public boolean enabled;
    public Callback onBack;
    /** The dispatchers' records of it (OnBackPressedHandler.addCallback), and what removing it cancels. */
    public final java.util.ArrayList<RegisteredCallback> handlers = new java.util.ArrayList<>();
    public final java.util.ArrayList<Runnable> cleanups = new java.util.ArrayList<>();

    public BackCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRemembered() {
        activity.addBackCallback(this);
    }

    @Override
    public void onForgotten() {
        activity.removeBackCallback(this);
    }
}
