/*
 * An abstract StateBase subclass that declares no members of its own.
 */
package app.core;

public abstract class TimedStateBase extends StateBase {
}
