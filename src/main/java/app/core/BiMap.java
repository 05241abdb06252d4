package app.core;

import java.util.Map;

/** A map whose values are unique too, so it can be read backwards (inverse). */
public interface BiMap extends Map {
    BiMap inverse();
}
