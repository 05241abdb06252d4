/*
 * Marker type that adds no members to LoadTarget.
 */
package app.core;

public interface Loadable extends LoadTarget {}
