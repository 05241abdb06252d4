package app.core;

/** What a person is told about a failure: a title and a line under it; as a feed state, the load failed. */
public final class UserMessage extends LoadError {
    public final String subtitle;

    public UserMessage(String title, String subtitle) {
        super(title, subtitle);
        this.subtitle = subtitle;
    }
}
