package app.core;

/** Told when a scoped piece of work starts, and whether it succeeded or failed. */
public interface ScopeListener {
    void onStart();

    void onSuccess();

    void onFailure();
}
