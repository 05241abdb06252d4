package app.core;

// Stand-in under a raw name for what AppUtils2.createWithDefaults makes: its source, entry, name and options (a
// null name or options where the defaults mask left them out).
public final class l02 {
    public final n05 source;
    public final e12 entry;
    public final String name;
    public final ki5 options;

    public l02(n05 source, e12 entry, String name, ki5 options) {
        this.source = source;
        this.entry = entry;
        this.name = name;
        this.options = options;
    }
}
