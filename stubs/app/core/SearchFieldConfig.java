package app.core;

// Stand-in for Compose's KeyboardActions under the name the search bar makes it by: the actions the keyboard's
// action keys run (the Done, Go and Search keys; mask bits mark the ones left to their default, none).
public final class SearchFieldConfig {
    public final Object onDone;
    public final Object onGo;
    public final ComposeFunction onSearch;

    public SearchFieldConfig(Object onDone, Object onGo, ComposeFunction onSearch, int mask) {
        this.onDone = (mask & 1) != 0 ? null : onDone;
        this.onGo = (mask & 2) != 0 ? null : onGo;
        this.onSearch = onSearch;
    }
}
