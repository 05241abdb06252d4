package app.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/** Folder paths as a tree: children lists the folders right under a parent path ("" is the top). */
public final class PathUtils {
    private PathUtils() {
    }

    /** The folders directly under parent among the given folder paths (and their parents), each once, in order. */
    public static List children(String parent, List paths) {
        LinkedHashMap<String, Folder> found = new LinkedHashMap<>();
        for (Object value : paths) {
            String path = (String) value;
            String rest;
            if (parent.isEmpty()) {
                rest = path;
            } else if (path.startsWith(parent + "/")) {
                rest = path.substring(parent.length() + 1);
            } else {
                continue;
            }
            if (rest.isEmpty()) {
                continue;
            }
            int slash = rest.indexOf('/');
            String name = slash < 0 ? rest : rest.substring(0, slash);
            String child = parent.isEmpty() ? name : parent + "/" + name;
            found.putIfAbsent(child, new Folder(child, name));
        }
        return new ArrayList<>(found.values());
    }
}
