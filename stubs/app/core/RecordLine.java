package app.core;

// Stand-in for Crashlytics' record of one line of its profiling log (MultiFunction kinds 2 and 3 write and read it as
// "name,kind,extra,payload"): a line with no extra holds null there.
public final class RecordLine {
    public final String name;
    public final int kind;
    public final String extra;
    public final String payload;

    public RecordLine(String name, int kind, String payload) {
        this(kind, name, null, payload);
    }

    public RecordLine(int kind, String name, String extra, String payload) {
        this.name = name;
        this.kind = kind;
        this.extra = extra;
        this.payload = payload;
    }
}
