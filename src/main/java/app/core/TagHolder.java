/*
 * Holds a shared singleton instance and a tag string equal to TagOwner's simple class name.
 */
package app.core;

public final class TagHolder {
  public static final TagHolder instance = new TagHolder();
  public static final String TAG = TagOwner.class.getSimpleName();
}
