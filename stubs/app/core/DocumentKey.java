package app.core;

import java.util.List;

// Stand-in for Firestore's DocumentKey: a document's path, its segments ("collection", "id", ...).
public final class DocumentKey {
    public final Path path;

    public DocumentKey(List<String> segments) {
        this.path = new Path(segments);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DocumentKey && path.segments.equals(((DocumentKey) other).path.segments);
    }

    @Override
    public int hashCode() {
        return path.segments.hashCode();
    }

    /** Orders keys by their path's segments, one by one, a shorter path first when it is the other's prefix. */
    public int compareWith(DocumentKey other) {
        List<String> a = path.segments;
        List<String> b = other.path.segments;
        for (int i = 0; i < Math.min(a.size(), b.size()); i++) {
            int compare = a.get(i).compareTo(b.get(i));
            if (compare != 0) {
                return compare;
            }
        }
        return Integer.compare(a.size(), b.size());
    }

    /** Firestore's ResourcePath: the segments of a path. */
    public static final class Path {
        public final List<String> segments;

        Path(List<String> segments) {
            this.segments = segments;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Path && segments.equals(((Path) other).segments);
        }

        @Override
        public int hashCode() {
            return segments.hashCode();
        }

        /** The last segment: a document's id. */
        public String getLastSegment() {
            return segments.get(segments.size() - 1);
        }
    }
}
