/*
 * Builder step that returns a builder for a named child and may throw ParseException.
 */
package app.core;

public interface ChildBuilder {
  ChildBuilder child(String key) throws ParseException;
}
