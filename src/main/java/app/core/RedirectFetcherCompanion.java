package app.core;

/** The companion object of AllowlistRedirectFetcher (it holds no members of its own). */
public final class RedirectFetcherCompanion {
}
