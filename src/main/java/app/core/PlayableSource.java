/*
 * Declares no members, so any implementer is simply a ue2 under this type.
 */
package app.core;

import app.core.ue2;

public interface PlayableSource extends ue2 {
}
