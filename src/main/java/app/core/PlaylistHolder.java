/*
 * Mutable holder for a playlist item list and its current selection, null until set.
 */
package app.core;

import java.util.ArrayList;

public final class PlaylistHolder {
    public final ArrayList items = new ArrayList();
    public PlaylistSelection selection;
}
