/*
 * Merges two strings into one; implementations define the rule.
 */
package app.core;

public interface StringCombiner {
    String combine(String first, String second);
}
