package app.core;

// Stand-in for Compose's PrefetchScheduler under its raw name: what runs a lazy layout's prefetch requests.
public interface za5 {
}
