/*
 * Four possible redirect outcomes: none, cancelled, redirected, or a cancelled redirect.
 */
package app.core;

public enum RedirectState {
  None,
  Cancelled,
  Redirected,
  RedirectCancelled
}
