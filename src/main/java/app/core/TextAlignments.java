/*
 * Sets LEFT_ALIGNMENT and RIGHT_ALIGNMENT once, during class initialisation, by scanning
 * Layout.Alignment.values() and matching the names ALIGN_LEFT and ALIGN_RIGHT, instead of
 * referring to those constants directly.
 */
package app.core;

import android.text.Layout;

public abstract class TextAlignments {
  // Looked up by name; ALIGN_NORMAL is used when a constant is not present.
  public static final Layout.Alignment LEFT_ALIGNMENT;
  public static final Layout.Alignment RIGHT_ALIGNMENT;

  static {
    Layout.Alignment left = Layout.Alignment.ALIGN_NORMAL, right = Layout.Alignment.ALIGN_NORMAL;
    for (Layout.Alignment alignment : Layout.Alignment.values()) {
      if (Equality.equalsNullSafe(alignment.name(), "ALIGN_LEFT")) {
        left = alignment;
      } else if (Equality.equalsNullSafe(alignment.name(), "ALIGN_RIGHT")) {
        right = alignment;
      }
    }
    LEFT_ALIGNMENT = left;
    RIGHT_ALIGNMENT = right;
  }
}
