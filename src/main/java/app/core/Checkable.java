/*
 * An ek6 type that also reports whether it is checked.
 */
package app.core;

import app.core.ek6;

public interface Checkable extends ek6 {
    boolean isChecked();
}
