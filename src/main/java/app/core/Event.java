package app.core;

import java.util.List;
import java.util.Objects;

/**
 * An equaliser preset: its id, display name, where it comes from, its filter bands, an optional
 * group (the headphone brand) shown before the name, and a description.
 */
public final class Event {
    public final String id;
    public final String name;
    public final PlaylistSource type;
    public final List bands;
    public final String group;
    public final String description;

    public Event(String id, String name, PlaylistSource type, List bands, String group, String description) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.bands = bands;
        this.group = group;
        this.description = description;
    }

    /** The form with the group left out (mask bit 16): the fifth argument is the description. */
    public Event(String id, String name, PlaylistSource type, List bands, String description, int mask) {
        this(id, name, type, bands, (mask & 16) != 0 ? null : description, (mask & 16) != 0 ? description : null);
    }

    /** A preset can be run only if it has bands and each has a positive frequency and q. */
    public final boolean isValid() {
        if (bands == null || bands.isEmpty()) {
            return false;
        }
        for (Object o : bands) {
            BiquadBand band = (BiquadBand) o;
            if (!(band.hz > 0f) || !(band.q > 0f) || Float.isNaN(band.gainDb)) {
                return false;
            }
        }
        return true;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Event)) {
            return false;
        }
        Event other = (Event) obj;
        return Objects.equals(id, other.id) && Objects.equals(name, other.name) && type == other.type
                && Objects.equals(bands, other.bands) && Objects.equals(group, other.group)
                && Objects.equals(description, other.description);
    }

    public final int hashCode() {
        return Objects.hash(id, name, type, bands, group, description);
    }

    public final String toString() {
        return "EqPreset(id=" + id + ", name=" + name + ", type=" + type + ", bands=" + bands + ", group=" + group + ", description=" + description + ")";
    }
}
