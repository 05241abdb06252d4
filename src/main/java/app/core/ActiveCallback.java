package app.core;

/**
 * A callback a ResourceManager keeps: active while it asks to be and the manager is enabled, disposed
 * when the manager closes.
 */
public abstract class ActiveCallback {
    public boolean requested;

    public abstract void setActive(boolean active);

    public abstract void dispose();
}
