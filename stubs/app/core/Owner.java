package app.core;

// Stand-in for media3's session task owner as ApplyStateTask reads it: holder is the session the task runs on. A press
// surface's owner is one too (DebouncedUpdater): onTap runs its tap action, when one is set, before the click.
public class Owner {
    public Object holder;
    public Runnable tapAction;

    public void onTap() {
        if (tapAction != null) {
            tapAction.run();
        }
    }
}
