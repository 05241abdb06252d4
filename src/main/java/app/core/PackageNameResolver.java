package app.core;

/** Where a log handler's records go. */
public interface PackageNameResolver {
}
