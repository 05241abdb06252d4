package app.core;

import java.util.List;

public abstract class DataSourceFactory {
    public final String name;
    public final SourceOptions options;

    public DataSourceFactory(String str, SourceOptions sourceOptions) {
        this.name = str;
        this.options = sourceOptions;
    }

    public abstract SourceRequest createRequest(RequestInput requestInput);

    public abstract String describe();

    public abstract List transform(TransformContext transformContext, List list);
}
