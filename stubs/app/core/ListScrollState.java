package app.core;

// Stand-in for Compose's LazyListState under the name UiBlock (the library's slider) reads it by: a ListState.
public class ListScrollState extends ListState {
    public ListScrollState(int index, int offset) {
        super(index, offset);
    }

    public ListScrollState() {
        this(0, 0);
    }
}
