/*
 * Empty abstract base type with no members or behaviour.
 */
package app.core;

public abstract class ParserBase {
}
