package app.core;

// Stand-in for the readiness check SwitchTask's kind 8 asks before it runs its two actions.
public interface ReadyCheck {
    boolean isReady();
}
