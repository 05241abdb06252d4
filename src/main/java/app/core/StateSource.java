package app.core;

/**
 * The state a dot loader or volume collector reads from (SourceHolder3 hands a scroll state on as
 * one); its callers read no member of it.
 */
public interface StateSource {
}
