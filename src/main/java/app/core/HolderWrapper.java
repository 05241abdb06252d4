/*
 * Holds a single Delegate reference, set at construction and never reassigned.
 */
package app.core;

public final class HolderWrapper {
  public final Delegate delegate;

  public HolderWrapper(Delegate delegate) {
    this.delegate = delegate;
  }
}
