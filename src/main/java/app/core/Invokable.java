/*
 * Interface that adds no members of its own to InvocableBase.
 */
package app.core;

public interface Invokable extends InvocableBase {}
