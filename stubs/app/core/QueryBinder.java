package app.core;

// Stand-in for the query that the framework database's cursor factory (SwitchedFunction kind 1) binds: its arguments.
public final class QueryBinder {
    public final BindArgs args;

    public QueryBinder(BindArgs args) {
        this.args = args;
    }
}
