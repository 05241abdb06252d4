/*
 * Base for a titled section whose item list is wrapped read-only at construction, alongside a
 * hasMore flag kept as given.
 */
package app.core;

import java.util.Collections;
import java.util.List;

public abstract class ContentSection implements ListTransform {

    public final String title;
    public final List items;
    public final boolean hasMore;

    public ContentSection(String title, List items, boolean hasMore) {
        this.title = title;
        this.items = Collections.unmodifiableList(items);
        this.hasMore = hasMore;
    }
}
