/*
 * Marker subtype of ue2 that declares no members of its own.
 */
package app.core;

import app.core.ue2;

public interface EventSource extends ue2 {
}
