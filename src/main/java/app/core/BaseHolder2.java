/*
 * Abstract subclass of BaseHolder that declares no members of its own.
 */
package app.core;

public abstract class BaseHolder2 extends BaseHolder {}
