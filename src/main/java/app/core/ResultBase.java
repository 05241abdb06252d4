package app.core;

/**
 * The base ResultState is read through: its parameters (getPlatform), its id requirement (getCode, null for none) and
 * its output prefix (getPolicy).
 */
public abstract class ResultBase {
    public abstract PlatformInfoBase getPlatform();

    public abstract Integer getCode();

    public abstract PolicyKey getPolicy();
}
