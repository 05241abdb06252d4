/*
 * Three-part version value passed straight to VersionBase. DEFAULT holds 1, 0, 2.
 */
package app.core;

public final class ReleaseVersion extends app.core.VersionBase {
    public static final app.core.ReleaseVersion DEFAULT;

    static {
        DEFAULT = new app.core.ReleaseVersion(1, 0, 2);
    }

    public ReleaseVersion(int first, int second, int third) {
        super(first, second, third);
    }
}
