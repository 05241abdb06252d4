package app.core;

import java.util.Collections;
import java.util.Set;

/**
 * Which of the phone's music folders count: folders (relative paths such as "Music/Rock") named in include and
 * exclude, each rule covering the folder and everything under it. The rule of the deepest folder that covers a
 * path decides; a path no rule covers counts only while there are no include rules. ALL has no rules.
 */
public final class FolderFilter {
    /** The Kotlin companion the callers touch before reading ALL; it holds nothing. */
    public static final Object Companion = new Object();
    public static final FolderFilter ALL = new FolderFilter(Collections.emptySet(), Collections.emptySet());

    public final Set include;
    public final Set exclude;

    public FolderFilter(Set include, Set exclude) {
        this.include = include;
        this.exclude = exclude;
    }

    /** Whether the folder at path counts. */
    public boolean includes(String path) {
        String includeRule = deepest(include, path);
        String excludeRule = deepest(exclude, path);
        if (includeRule == null && excludeRule == null) {
            return include.isEmpty();
        }
        return excludeRule == null || includeRule != null && includeRule.length() > excludeRule.length();
    }

    /** Whether path is named by an include rule of its own. */
    public boolean isIncluded(String path) {
        return include.contains(path);
    }

    /** Whether path is named by an exclude rule of its own. */
    public boolean isExcluded(String path) {
        return exclude.contains(path);
    }

    private static String deepest(Set rules, String path) {
        String found = null;
        for (Object rule : rules) {
            String folder = (String) rule;
            boolean covers = path.equals(folder) || path.startsWith(folder.endsWith("/") ? folder : folder + "/");
            if (covers && (found == null || folder.length() > found.length())) {
                found = folder;
            }
        }
        return found;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FolderFilter && include.equals(((FolderFilter) other).include) && exclude.equals(((FolderFilter) other).exclude);
    }

    @Override
    public int hashCode() {
        return include.hashCode() * 31 + exclude.hashCode();
    }
}
