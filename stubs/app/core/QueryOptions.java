package app.core;

// Stand-in for the options a query pipeline runs with (QueryPipeline): what each stage builds its request from.
public class QueryOptions extends RequestInput {
}
