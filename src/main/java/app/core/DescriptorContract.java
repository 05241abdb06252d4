/*
 * Marker interface that extends BaseContract and declares no members of its own.
 */
package app.core;

public interface DescriptorContract extends BaseContract {}
