package app.core;

/** The sink a log handler uses unless it names another. */
public final class DefaultPackageNameResolver implements PackageNameResolver {
    public static final DefaultPackageNameResolver INSTANCE = new DefaultPackageNameResolver();
}
