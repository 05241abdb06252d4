package app.core;

import java.util.ArrayList;
import java.util.List;

/** Counts of the phone's music by folder, as the Music settings row shows them. */
public final class FolderStats {
    private FolderStats() {
    }

    /** The folders (FolderCount) that filter lets count; a null filter lets all count. */
    public static List applyFilter(List folders, FolderFilter filter) {
        List kept = new ArrayList();
        for (Object item : folders) {
            FolderCount folder = (FolderCount) item;
            if (filter == null || filter.includes(folder.name)) {
                kept.add(folder);
            }
        }
        return kept;
    }

    /** The songs the folders hold, as "1 song" or "N songs". */
    public static String summarize(List folders) {
        int total = 0;
        for (Object item : folders) {
            total += ((FolderCount) item).count;
        }
        return total == 1 ? "1 song" : total + " songs";
    }
}
