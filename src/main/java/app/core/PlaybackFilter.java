/*
 * Declares an abstract filter over LocationHolder values with two boolean tests, a copy method and
 * a public raw ArrayList of children.
 */
package app.core;

import java.util.ArrayList;

public abstract class PlaybackFilter {
    public ArrayList children;

    public abstract boolean accepts(LocationHolder holder);

    public abstract PlaybackFilter copy();

    public abstract boolean matches(LocationHolder holder);
}
