package app.core;

// Stand-in for grpc's internal log id: names the channel a log line is about.
public final class LogId {
    public final String name;

    public LogId(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
