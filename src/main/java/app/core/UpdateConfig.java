package app.core;

/** The update configuration an UpdateState holds: the page the update is fetched from (blank for the default page). */
public final class UpdateConfig {
    public final String url;

    public UpdateConfig(String url) {
        this.url = url;
    }
}
