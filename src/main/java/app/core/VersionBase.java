/*
 * Stores major, minor and patch as final ints for subclasses, with no range check, so negatives
 * are kept.
 */
package app.core;

/** A three-part version number, e.g. 1.0.2. */
public abstract class VersionBase {
    public final int major;
    public final int minor;
    public final int patch;

    public VersionBase(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }
}
