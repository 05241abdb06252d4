package app.core;

// Stand-in for media3's SessionToken as MediaSessionTask reads a session's: config.isEnabled() tells a legacy session (a
// platform media session), whose controllers load artwork through a bitmap loader of their own. DEFAULT: a media3 session.
public final class SessionOptions {
    public static final SessionOptions DEFAULT = new SessionOptions(new Config(false));

    public final Config config;

    public SessionOptions(Config config) {
        this.config = config;
    }

    public static final class Config {
        public final boolean legacy;

        public Config(boolean legacy) {
            this.legacy = legacy;
        }

        public boolean isEnabled() {
            return legacy;
        }
    }
}
