/*
 * Abstract base that only makes subclasses Identifiable and adds no members.
 */
package app.core;

public abstract class BaseEntity implements Identifiable {
}
