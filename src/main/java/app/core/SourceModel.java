package app.core;

/**
 * The parameters of one of the app's Tink keys as PageRef returns them (getSource); BaseModel hands them on as
 * the served Tink's Parameters, which their implementers extend.
 */
public interface SourceModel {
}
