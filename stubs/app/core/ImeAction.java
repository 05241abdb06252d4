package app.core;

// Stand-in for Compose's ImeAction, the keyboard's action key: -1 unspecified, 0 none, 1 default, 2 go,
// 3 search, 4 send, 5 previous, 6 next, 7 done.
public final class ImeAction {
    private static final String[] LABELS = {"None", "Default", "Go", "Search", "Send", "Previous", "Next", "Done"};

    public final int value;

    public ImeAction(int value) {
        this.value = value;
    }

    public static String label(int value) {
        return value == -1 ? "Unspecified" : value >= 0 && value < LABELS.length ? LABELS[value] : "Invalid";
    }
}
