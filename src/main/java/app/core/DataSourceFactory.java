/*
 * Abstract base for stages that carry a name and SourceOptions. Subclasses supply request creation
 * from a RequestInput, a text description, and a list transform run against a TransformContext.
 */
package app.core;

import java.util.List;

public abstract class DataSourceFactory {
    public final String name;
    public final SourceOptions options;
    /** The kind of stage, its class's simple name. */
    public final String type = getClass().getSimpleName();

    public DataSourceFactory(String str, SourceOptions sourceOptions) {
        this.name = str;
        this.options = sourceOptions;
    }

    public abstract SourceRequest createRequest(RequestInput requestInput);

    public abstract String describe();

    public abstract List transform(TransformContext transformContext, List list);
}
