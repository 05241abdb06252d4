package app.core;

/** An update prompt's state as ActionTask's "open the update page" reads it: the configuration it was built from. */
public final class UpdateState {
    public final UpdateConfig config;

    public UpdateState(UpdateConfig config) {
        this.config = config;
    }
}
