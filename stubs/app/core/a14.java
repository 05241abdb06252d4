package app.core;

// Stand-in for a DRM callback's response under its raw name: the loaded response (ScheduledTask kind 0).
public final class a14 {
    public final ScheduledTask response;

    public a14(ScheduledTask response) {
        this.response = response;
    }
}
