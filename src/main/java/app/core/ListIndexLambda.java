package app.core;

import java.util.List;

/** The content type of a shelf of SectionRenderer's record page (kind 1): ItemListHolder's, one type for all. */
public final class ListIndexLambda extends ItemListHolder {
    public ListIndexLambda(List items, byte kind) {
        super(items, kind);
    }
}
