package app.core;

import java.util.ArrayList;
import java.util.Collection;

// Stand-in for the list of element values that Firestore's array transforms (ArrayRemoveTransform) are made with.
public final class ElementList extends ArrayList<ProtoValue> {
    public ElementList(Collection<ProtoValue> elements) {
        super(elements);
    }
}
