// Stand-in for androidx.media3.common.Tracks (Media3): the groups of tracks the player has, by type, with which are selected.
package androidx.media3.common;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class Tracks {
    public static final Tracks EMPTY = new Tracks(ImmutableList.of());

    private final ImmutableList<Group> groups;

    public Tracks(List<Group> groups) {
        this.groups = ImmutableList.copyOf(groups);
    }

    public ImmutableList<Group> getGroups() {
        return groups;
    }

    /** Tracks of one type offered together (e.g. one audio stream in several formats). */
    public static final class Group {
        public final int length;
        private final int type;
        private final Format[] formats;
        private final boolean[] selected;

        public Group(int type, Format[] formats, boolean[] selected) {
            this.type = type;
            this.formats = formats.clone();
            this.selected = selected.clone();
            this.length = formats.length;
        }

        public int getType() {
            return type;
        }

        public Format getTrackFormat(int index) {
            return formats[index];
        }

        public boolean isTrackSelected(int index) {
            return selected[index];
        }

        public boolean isSelected() {
            for (boolean s : selected) {
                if (s) return true;
            }
            return false;
        }
    }
}
