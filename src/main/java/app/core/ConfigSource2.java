/*
 * Adds nothing to ConfigReader, so any ConfigSource2 can be passed wherever a ConfigReader is
 * expected.
 */
package app.core;

public interface ConfigSource2 extends ConfigReader {
}
