/*
 * Holds one process-wide ConcurrentHashMap that every caller shares through the static field.
 */
package app.core;

import java.util.concurrent.ConcurrentHashMap;

public abstract class SessionCache {
  public static final ConcurrentHashMap CACHE = new ConcurrentHashMap<>();
}
