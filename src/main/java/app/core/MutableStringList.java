package app.core;

import java.util.ArrayList;

/**
 * The list a row's subtitle parts are gathered in before they are joined (buildList's builder):
 * filled with add, then frozen by CollectionUtils.join.
 */
public final class MutableStringList extends ArrayList<String> {
    public MutableStringList() {
    }
}
