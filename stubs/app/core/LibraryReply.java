package app.core;

// Stand-in for media3's LibraryResult as MediaClientCallback bundles it: the result code, when it ended, the library params
// it answers (a SearchFilter), its error, and its value by type: 1 none, 2 one item, 3 a list of items, 4 an error.
public final class LibraryReply {
    public static final String KEY_CODE = "0";
    public static final String KEY_TIME = "1";
    public static final String KEY_PARAMS = "2";
    public static final String KEY_VALUE = "3";
    public static final String KEY_VALUE_TYPE = "4";
    public static final String KEY_ERROR = "5";

    public final int code;
    public final long timeMs;
    public final SearchFilter params;
    public final ErrorInfo error;
    public final Object value;
    public final int valueType;

    public LibraryReply(int code, long timeMs, SearchFilter params, ErrorInfo error, Object value, int valueType) {
        this.code = code;
        this.timeMs = timeMs;
        this.params = params;
        this.error = error;
        this.value = value;
        this.valueType = valueType;
    }
}
