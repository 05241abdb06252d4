/*
 * Four target kinds, the last marking that no kind was set.
 */
package app.core;

public enum TargetType {
  QUERY,
  DOCUMENTS,
  PIPELINE_QUERY,
  TARGETTYPE_NOT_SET
}
